// Stand-in for Huawei's ad service (not on any registry here): there is nothing to set up.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
