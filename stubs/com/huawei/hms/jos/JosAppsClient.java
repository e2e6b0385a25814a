// Stand-in for Huawei Mobile Services (not on any registry here): the game service's init, which succeeds; there is no play-time limit here.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

public class JosAppsClient {
    public Task<Void> init(AppParams appParams) {
        return Task.success(null);
    }
}
