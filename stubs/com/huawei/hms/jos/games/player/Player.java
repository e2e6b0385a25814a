// Stand-in for Huawei Mobile Services (not on any registry here): the player of the signed-in account; there is no signing key here, so no player sign.
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.account.result.AuthAccount;

import java.util.UUID;

public class Player {
    private final AuthAccount account;
    private final String accessToken = UUID.randomUUID().toString();

    public Player(AuthAccount account) {
        this.account = account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDisplayName() {
        return account.getDisplayName();
    }

    public String getUnionId() {
        return account.getUnionId();
    }

    public String getOpenId() {
        return account.getOpenId();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This stub always gives 0, while Huawei's real player reports the player's game level.
     */
    public int getLevel() {
        return 0;
    }

    public String getPlayerId() {
        return account.getOpenId();
    }

    public String getPlayerSign() {
        return null;
    }

    @Override
    public String toString() {
        return "Player{playerId=" + getPlayerId() + ", displayName=" + getDisplayName() + "}";
    }
}
