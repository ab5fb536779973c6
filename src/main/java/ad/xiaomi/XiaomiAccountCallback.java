/*
 * Logs the player in through the Xiaomi game-center SDK and reports each outcome as a login event
 * tagged with the caller's callback id. The funcId argument is not used, and initialisation needs
 * nothing.
 */
package ad.xiaomi;

import android.app.Activity;

import app.webbridge.AdEventListener;
import app.webbridge.BasePlatform;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.json.JSONObject;

public class XiaomiAccountCallback extends BasePlatform {
    public XiaomiAccountCallback (Activity activity, AdEventListener eventListener) {
        super("xiaomi", activity, eventListener);
    }

    @Override
    public void onInit (JSONObject config) {
    }

    @Override
    public void login (final String callbackId, final String funcId) {
        MiCommplatform.getInstance().miLogin(this.activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int resultCode, MiAccountInfo accountInfo) {
                // Only the success code reads accountInfo, and its uid becomes the message. Code
                // -12 is reported as a user cancel; every other code, -102 included, is reported
                // as a plain login failure.
                if (resultCode == 0) {
                    XiaomiAccountCallback.this.eventListener.onLoginResult(callbackId, true, accountInfo.getUid());
                } else if (resultCode == -12) {
                    XiaomiAccountCallback.this.eventListener.onLoginResult(callbackId, false, "fail: user cancel");
                } else {
                    XiaomiAccountCallback.this.eventListener.onLoginResult(callbackId, false, "fail: login");
                }
            }
        });
    }
}
