// Stand-in for Huawei Mobile Services (not on any registry here): called with a task's exception.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
