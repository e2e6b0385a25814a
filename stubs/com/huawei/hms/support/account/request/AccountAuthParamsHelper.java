// Stand-in for Huawei Mobile Services (not on any registry here): builds sign-in parameters from a default.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private final boolean forGame;
    private boolean authorizationCode;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        forGame = params.forGame;
        authorizationCode = params.authorizationCode;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(forGame, authorizationCode);
    }
}
