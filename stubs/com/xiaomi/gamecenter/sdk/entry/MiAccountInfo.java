// Stand-in for Xiaomi's game-center SDK (no registry serves it).
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private String uid;

    public MiAccountInfo (String uid) {
        this.uid = uid;
    }

    public String getUid () {
        return this.uid;
    }
}
