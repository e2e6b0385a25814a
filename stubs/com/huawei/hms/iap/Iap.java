// Stand-in for Huawei's in-app purchase service (not on any registry here): the way to the client.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient(activity);
    }
}
