// Stand-in for Huawei Mobile Services (not on any registry here): the float window and the signed-in player.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class Games {
    public static final int NOT_SIGNED_IN = 7018;

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }

    public static class BuoyClient {
        // The float window is the service's own overlay: nothing shows here.
        public void showFloatWindow() {
        }
    }

    public static class PlayersClient {
        public Task<Player> getGamePlayer() {
            AuthAccount account = AccountAuthManager.getAuthResult();
            if (account == null) {
                return Task.failure(new ApiException(new Status(NOT_SIGNED_IN, "nobody is signed in")));
            }
            return Task.success(new Player(account));
        }
    }
}
