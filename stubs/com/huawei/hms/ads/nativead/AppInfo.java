// Stand-in for Huawei's ad service (not on any registry here): the advertised app, made from the ad id.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.Log;

public class AppInfo {
    private final String adId;

    public AppInfo(String adId) {
        this.adId = adId;
    }

    public String getDeveloperName() {
        return "Developer of " + adId;
    }

    public String getVersionName() {
        return "Version of " + adId;
    }

    /**
     * This stub only logs; HMS opens the app's permission page.
     */
    public void showPermissionPage(Context context) {
        Log.i("NativeAd", "permission page of ad " + adId);
    }

    public void showPrivacyPolicy(Context context) {
        Log.i("NativeAd", "privacy policy of ad " + adId);
    }
}
