// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt here): it shows the game view and has no GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(onCreateView());
        setContentView(frameLayout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    // There is no GL thread here: the runnable runs on the caller's thread.
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
