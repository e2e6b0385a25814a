// Stand-in for Huawei Mobile Services (not on any registry here): the game service and the app store's update check.
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class JosApps {
    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static JosAppsClient getJosAppsClient(Activity activity, AuthAccount account) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }

    public static class AppUpdateClient {
        public static final int NO_UPGRADE_INFO = 3;
        public static final int HAS_UPGRADE_INFO = 7;
        private static ApkUpgradeInfo offered;

        // A newer version for the store to offer, or null for none: only a test's own call sets it.
        public static void offer(ApkUpgradeInfo info) {
            offered = info;
        }

        public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
            Intent result = new Intent()
                    .putExtra("status", offered == null ? NO_UPGRADE_INFO : HAS_UPGRADE_INFO)
                    .putExtra("failcause", 0)
                    .putExtra("failreason", "");
            if (offered != null) {
                result.putExtra("updatesdk_update_info", offered);
            }
            // The callback runs at once on the caller's thread, while Huawei's real check answers
            // later, after it asks the store.
            callBack.onUpdateInfo(result);
        }

        public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
            // Only logs here, where Huawei's real client shows the store's update dialog.
            Log.i("AppUpdateClient", "update dialog for version " + info.getVersionName() + ", forced: " + forceUpdate);
        }
    }
}
