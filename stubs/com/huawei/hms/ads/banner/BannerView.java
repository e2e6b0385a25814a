// Stand-in for Huawei's ad service (not on any registry here): a banner view whose ad loads at once and shows nothing.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends View {
    private String adId;
    private BannerAdSize bannerAdSize;
    private long refreshSeconds;
    private AdListener adListener = new AdListener();

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize bannerAdSize) {
        this.bannerAdSize = bannerAdSize;
    }

    public void setBannerRefresh(long seconds) {
        refreshSeconds = seconds;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This stub reports loaded at once with no network request, whereas HMS fetches the ad first.
     */
    public void loadAd(AdParam adParam) {
        adListener.onAdLoaded();
    }

    public void destroy() {
        adListener = new AdListener();
    }
}
