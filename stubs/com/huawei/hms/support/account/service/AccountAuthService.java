// Stand-in for Huawei Mobile Services (not on any registry here): silent sign-in and the sign-in page.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthService {
    public static final int NOT_SIGNED_IN = 2001;
    public static final String SIGN_IN_ACTION = "com.huawei.hms.account.SIGN_IN";

    public Task<AuthAccount> silentSignIn() {
        AuthAccount account = AccountAuthManager.getAuthResult();
        if (account == null) {
            return Task.failure(new ApiException(new Status(NOT_SIGNED_IN, "nobody is signed in")));
        }
        return Task.success(account);
    }

    // The page answers with AccountAuthManager.EXTRA_DISPLAY_NAME, or without it when the user backs out.
    public Intent getSignInIntent() {
        return new Intent(SIGN_IN_ACTION);
    }
}
