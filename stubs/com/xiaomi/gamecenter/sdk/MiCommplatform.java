// Stand-in for Xiaomi's game-center SDK (no registry serves it): no Xiaomi account or billing service behind it.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    private static MiCommplatform instance = null;

    public boolean agreed = false;
    public String uid = UUID.randomUUID().toString();
    // Billing answers unpaid; only a test's own call sets another code.
    public int payResultCode = -18003;

    public static MiCommplatform getInstance () {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    public void onUserAgreed (Activity activity) {
        this.agreed = true;
    }

    public void miLogin (Activity activity, OnLoginProcessListener listener) {
        if (this.agreed) {
            listener.finishLoginProcess(0, new MiAccountInfo(this.uid));
        } else {
            listener.finishLoginProcess(-102, null);
        }
    }

    public void miUniPay (Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(this.payResultCode);
    }
}
