// Stand-in for Huawei Mobile Services (not on any registry here): reads the sign-in page's answer and remembers the account in the application's data.
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

import java.util.UUID;

public class AccountAuthManager {
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final int SIGN_IN_CANCELLED = 2012;

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        String displayName = data == null ? null : data.getStringExtra(EXTRA_DISPLAY_NAME);
        if (displayName == null) {
            return Task.failure(new ApiException(new Status(SIGN_IN_CANCELLED, "sign in cancelled")));
        }
        // Every sign-in stores new random openId and unionId, so signing in again with the same
        // name gives new IDs; Huawei's real service keeps both the same for one account.
        store().edit()
                .putString("displayName", displayName)
                .putString("openId", UUID.randomUUID().toString())
                .putString("unionId", UUID.randomUUID().toString())
                .apply();
        return Task.success(getAuthResult());
    }

    // The account that signed in last, or null.
    public static AuthAccount getAuthResult() {
        SharedPreferences store = store();
        String displayName = store.getString("displayName", null);
        if (displayName == null) {
            return null;
        }
        return new AuthAccount(displayName, store.getString("openId", null), store.getString("unionId", null));
    }

    private static SharedPreferences store() {
        return HuaweiMobileServicesUtil.getApplication().getSharedPreferences("hms_account", Context.MODE_PRIVATE);
    }
}
