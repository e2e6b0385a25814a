/*
 * Keeps one shared instance, created when the class loads, so getInstance never returns null and
 * needs no locking. Each hook has the same name and arguments as an Activity lifecycle callback,
 * so the activity can pass its arguments straight through. Any SDK work added to a hook runs in
 * whatever call and order the activity uses.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

// AppActivity 把游戏视图和生命周期交给它；本工程没有接入其他 SDK，所以各回调不做事
public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();
    private GLSurfaceView glSurfaceView;

    public static SDKWrapper getInstance() {
        return instance;
    }

    /**
     * Replaces any earlier view, so only the most recent one is kept.
     */
    public void setGLSurfaceView(GLSurfaceView view) {
        glSurfaceView = view;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }
}
