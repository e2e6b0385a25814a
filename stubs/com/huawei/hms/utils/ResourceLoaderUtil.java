// Stand-in for Huawei Mobile Services (not on any registry here): keeps the context whose resources the services' pages use.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context mContext) {
        context = mContext;
    }
}
