// Stand-in for Huawei's ad service (not on any registry here): a native ad made from its ad id, with no ad source and no call to action;
// only an ad for an app download has app info.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.Log;

public class NativeAd {
    private final String adId;
    private final boolean appDownload;
    private DislikeAdListener dislikeAdListener;

    public NativeAd(String adId, boolean appDownload) {
        this.adId = adId;
        this.appDownload = appDownload;
    }

    public String getTitle() {
        return "Ad " + adId;
    }

    public MediaContent getMediaContent() {
        return new MediaContent(0xFF000000 | adId.hashCode());
    }

    public AppInfo getAppInfo() {
        return appDownload ? new AppInfo(adId) : null;
    }

    /**
     * This stub always returns null; HMS returns the ad's source text when the ad has one.
     */
    public String getAdSource() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public void setDislikeAdListener(DislikeAdListener dislikeAdListener) {
        this.dislikeAdListener = dislikeAdListener;
    }

    public void showAppDetailPage(Context context) {
        Log.i("NativeAd", "detail page of ad " + adId);
    }

    public void destroy() {
        dislikeAdListener = null;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
