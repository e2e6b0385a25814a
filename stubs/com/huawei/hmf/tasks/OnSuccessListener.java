// Stand-in for Huawei Mobile Services (not on any registry here): called with a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
