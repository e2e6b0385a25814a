/*
 * Robolectric tests of the native ad overlay and the reward video that AppActivity's static calls
 * start, run against stub ad classes that load at once. Chaping must add exactly one view to the
 * content frame, keep it at one while the ad is shown, and add one again only after the close
 * button removes it. The ad's texts come from the stub's ad id. PlayVideo must send the reward
 * script to JavaScript exactly once.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.jjgddjapk.huawei.R;

import org.junit.Test;

import java.util.Collections;

public class AdTest extends StartedActivity {
    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * not in the ad view.
     */
    private static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void chapingShowsOneNativeAdUntilClosed() {
        start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        AppActivity.Chaping();
        assertEquals(views + 1, content.getChildCount());
        View ad = AppActivity.nativeView;
        assertEquals("Ad a7yc4jj7e3", text(ad, R.id.ad_title));
        assertEquals("Developer of a7yc4jj7e3", text(ad, R.id.developerView));
        assertEquals("Version of a7yc4jj7e3", text(ad, R.id.verson));
        // The stub ad gives null for both its source and its call to action, and the overlay must
        // then hide these views as INVISIBLE.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_source).getVisibility());
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_call_to_action).getVisibility());

        // A second call while the ad is shown must not stack another overlay.
        AppActivity.Chaping();
        assertEquals(views + 1, content.getChildCount());
        ad.findViewById(R.id.close_btn1).performClick();
        assertEquals(views, content.getChildCount());
        AppActivity.Chaping();
        assertEquals(views + 1, content.getChildCount());
    }

    @Test
    public void chapingShowsAdThatIsNoAppDownload() {
        start();
        // The static default is restored in finally, so other tests still get app-download ads
        // even if Chaping throws.
        NativeAdLoader.serveAppDownloads(false);
        try {
            AppActivity.Chaping();
        } finally {
            NativeAdLoader.serveAppDownloads(true);
        }
        View ad = AppActivity.nativeView;
        assertEquals("Ad a7yc4jj7e3", text(ad, R.id.ad_title));
        // With no app info, these clicks pass only if they do not throw.
        ad.findViewById(R.id.permission).performClick();
        ad.findViewById(R.id.privery).performClick();
    }

    @Test
    public void playVideoRewardsOnce() {
        start();
        AppActivity.PlayVideo();
        assertEquals(Collections.singletonList("window.CallBack()"), evaluated());
    }
}
