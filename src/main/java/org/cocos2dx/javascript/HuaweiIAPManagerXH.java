/*
 * Declares only the callback that reports whether an order check passed or failed.
 */
package org.cocos2dx.javascript;

public class HuaweiIAPManagerXH {
    // 订单验证结果回调
    public interface VerifyCallback {
        void onSuccess();

        void onFailure(String error);
    }
}
