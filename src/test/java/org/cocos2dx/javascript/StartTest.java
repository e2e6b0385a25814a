/*
 * Checks AppActivity's startup. The content frame must hold the game view and a banner, a sign-in
 * page must be requested with code 8888, and the update check must be logged. Further tests cover
 * a sign-in answer with and without an account, a later silent launch, and an offered update that
 * must show its dialog.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.jos.JosApps.AppUpdateClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends StartedActivity {
    @Test
    public void startShowsGameAndBannerAndAsksForSignIn() {
        start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first content child wraps the game view and the second wraps the banner. Adding a
        // view ahead of them at startup breaks these indexes.
        assertTrue(((ViewGroup) content.getChildAt(0)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(((ViewGroup) content.getChildAt(1)).getChildAt(0) instanceof BannerView);
        // The stub banner reports loaded inside loadAd, so the message is already logged when
        // start returns.
        assertTrue(logged("zzz").contains("onAdLoaded"));
        assertEquals(8888, signInRequest.requestCode);
        // Status 3 is logged when no update is offered; the offered-update test below expects 7
        // instead.
        assertTrue(logged(TAG).contains("onUpdateInfo status: 3, rtnCode: 0, rtnMessage: "));
    }

    @Test
    public void signInAnswerWithAccountGetsPlayerAndIsSilentNextTime() {
        start();
        shadowOf(activity).receiveResult(signInRequest.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountAuthManager.EXTRA_DISPLAY_NAME, "Tester"));
        assertEquals("登陆成功!", ShadowToast.getTextOfLatestToast());
        // The display name from the answer must appear after the '1：' in the player log.
        assertTrue(logged(TAG).contains("onSuccess: 获取玩家信息成功！1：Tester"));

        // A second launch in the same test must remember the account: it starts no sign-in page
        // and logs the stored name instead.
        AppActivity again = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivityForResult());
        assertTrue(logged(TAG).contains("odisplay:Tester"));
    }

    @Test
    public void signInAnswerWithoutAccountShowsLoginDialog() {
        start();
        shadowOf(activity).receiveResult(signInRequest.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void offeredUpdateShowsUpdateDialog() {
        // offer is static, so the finally clears it even if start throws, keeping other tests on
        // the no-update path.
        AppUpdateClient.offer(new ApkUpgradeInfo("2.0"));
        try {
            start();
        } finally {
            AppUpdateClient.offer(null);
        }
        // Exactly one entry under the AppUpdateClient tag, so the update dialog was requested once
        // only.
        assertEquals(1, logged("AppUpdateClient").size());
        assertTrue(logged(TAG).contains("onUpdateInfo status: 7, rtnCode: 0, rtnMessage: "));
    }
}
