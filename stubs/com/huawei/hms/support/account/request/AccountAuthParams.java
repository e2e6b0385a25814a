// Stand-in for Huawei Mobile Services (not on any registry here): what a sign-in asks for.
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false, false);
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams(true, false);

    final boolean forGame;
    final boolean authorizationCode;

    AccountAuthParams(boolean forGame, boolean authorizationCode) {
        this.forGame = forGame;
        this.authorizationCode = authorizationCode;
    }
}
