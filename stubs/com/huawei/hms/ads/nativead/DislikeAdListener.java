// Stand-in for Huawei's ad service (not on any registry here): told when the user dismisses a native ad.
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
    void onAdDisliked();
}
