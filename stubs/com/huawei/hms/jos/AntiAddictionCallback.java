// Stand-in for Huawei Mobile Services (not on any registry here): told when play time runs out and the game must exit.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
