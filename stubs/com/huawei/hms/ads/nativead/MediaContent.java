// Stand-in for Huawei's ad service (not on any registry here): a native ad's media, a plain colour here.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class MediaContent {
    private final int color;

    public MediaContent(int color) {
        this.color = color;
    }

    public Drawable getImage() {
        return new ColorDrawable(color);
    }
}
