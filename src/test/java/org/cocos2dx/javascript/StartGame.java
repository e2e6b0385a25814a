/*
 * Prints the first page AppActivity starts for a result. If AppActivity starts no such page, page
 * is null and the print line throws NullPointerException.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

// Starts the game under Robolectric with the app's log on the console: mvn -q test -Dtest=StartGame (not part of the test run).
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // This is set before the activity is built, so its startup logs are printed too.
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("Page opened for request " + page.requestCode + ": " + page.intent);
    }
}
