// Stand-in for Huawei's ad service (not on any registry here): a reward video that loads at once and is watched to the end when shown.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    public static final int NOT_LOADED = 1;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        loaded = true;
        listener.onRewardedLoaded();
    }

    /**
     * This stub rewards at once without playing a video, whereas HMS shows the video first.
     */
    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            listener.onRewardAdFailedToShow(NOT_LOADED);
            return;
        }
        listener.onRewardAdOpened();
        listener.onRewarded(new Reward());
        listener.onRewardAdClosed();
    }

    public void destroy() {
        loaded = false;
    }
}
