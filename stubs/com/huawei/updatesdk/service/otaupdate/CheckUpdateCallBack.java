// Stand-in for Huawei Mobile Services (not on any registry here): the answers of the update check.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int errCode);

    void onUpdateStoreError(int errCode);
}
