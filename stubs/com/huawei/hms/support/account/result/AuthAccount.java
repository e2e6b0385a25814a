// Stand-in for Huawei Mobile Services (not on any registry here): a signed-in account.
package com.huawei.hms.support.account.result;

public class AuthAccount {
    private final String displayName;
    private final String openId;
    private final String unionId;

    public AuthAccount(String displayName, String openId, String unionId) {
        this.displayName = displayName;
        this.openId = openId;
        this.unionId = unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
