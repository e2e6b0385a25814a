/*
 * Base for the AppActivity tests. start builds the activity through setup, keeps the sign-in
 * request it made, and clears the other started pages, so each test reads only the pages it
 * causes. logged and evaluated read Robolectric's captured log, which is how the tests see what
 * was logged and which scripts were sent to JavaScript.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

// Starts AppActivity as the launcher does; nobody is signed in, so it asks for the sign-in page first.
@RunWith(RobolectricTestRunner.class)
public abstract class StartedActivity {
    // AppActivity's own log tag.
    protected static final String TAG = "zzzzzzzzzzzzzzzzzzzzz";
    protected AppActivity activity;
    protected ShadowActivity.IntentForResult signInRequest;

    protected AppActivity start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Taken before the clear; it is null if AppActivity started no page for a result.
        signInRequest = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    // The next page AppActivity started for a result, which must be for the given request.
    protected ShadowActivity.IntentForResult nextRequest(int requestCode) {
        // A NullPointerException on the next line means no page was started; a differing code
        // fails the assertion.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        return request;
    }

    /**
     * Messages come in logging order, and the list is empty if nothing was logged under the tag.
     */
    protected static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    // The scripts the game's JavaScript was given.
    protected static List<String> evaluated() {
        // A script counts only if the bridge logs it under its TAG; any other script does not show
        // up here.
        return logged(Cocos2dxJavascriptJavaBridge.TAG);
    }
}
