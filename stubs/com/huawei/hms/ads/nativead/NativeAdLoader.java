// Stand-in for Huawei's ad service (not on any registry here): loads one native ad at once.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    private static boolean appDownloads = true;
    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    // Whether the ads served are for app downloads: only a test's own call changes it.
    public static void serveAppDownloads(boolean appDownloads) {
        NativeAdLoader.appDownloads = appDownloads;
    }

    /**
     * This stub delivers the ad and onAdLoaded at once, with no network request, whereas HMS loads
     * ads asynchronously.
     */
    public void loadAd(AdParam adParam) {
        builder.loadedListener.onNativeAdLoaded(new NativeAd(builder.adId, appDownloads));
        builder.adListener.onAdLoaded();
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder setAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
