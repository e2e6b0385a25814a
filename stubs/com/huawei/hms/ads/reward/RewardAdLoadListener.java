// Stand-in for Huawei's ad service (not on any registry here): told whether a reward video loaded.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardedLoaded();

    void onRewardAdFailedToLoad(int errorCode);
}
