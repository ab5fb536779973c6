/*
 * Implements the bridge's payment entry for Xiaomi by first signing the user in through
 * MiCommplatform and, when that succeeds, starting a one-unit purchase. login reports its outcomes
 * through eventListener.onPayResult keyed by callbackId, which also becomes the purchase's product
 * code. The ready and initialized flags gate login; initialize sets both, and the constructor
 * calls it, so login goes straight to the SDK after construction.
 */
package ad.xiaomi;

import android.app.Activity;

import app.webbridge.AdEventListener;
import app.webbridge.BasePlatform;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

import org.json.JSONObject;

public class XiaomiLoginPay extends BasePlatform {
    public boolean ready = false;
    public boolean initialized = false;
    
    public XiaomiLoginPay (Activity activity, AdEventListener eventListener) {
        super("xiaomi", activity, eventListener);
        
        this.ready = false;
        this.initialized = false;
        
        initialize();
    }
    
    @Override
    public void onInit (JSONObject config) {
    }
    
    @Override
    public void login (final String callbackId, final String funcId) {
        // When the flags are not set, initialize runs but this call still reports failure; the
        // caller has to try again.
        if (!this.ready) {
            if (!this.initialized) {
                initialize();
            }
            this.eventListener.onPayResult(callbackId, false, "fail: env not ready");
            return;
        }
        
        MiCommplatform.getInstance().miLogin(this.activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int resultCode, MiAccountInfo accountInfo) {
                // A login result of -12 is reported as a cancel, 0 goes on to payment, and any
                // other code is reported as a login failure.
                if (resultCode == -12) {
                    XiaomiLoginPay.this.eventListener.onPayResult(callbackId, false, "fail: user cancel");
                } else if (resultCode == 0) {
                    // A random UUID with its four hyphens removed gives a 32-character order id
                    // for each purchase.
                    String cpOrderId = UUID.randomUUID().toString().replaceAll("-", "");
                    MiBuyInfo miBuyInfo = buildBuyInfo(cpOrderId, callbackId);
                    
                    MiCommplatform.getInstance().miUniPay(XiaomiLoginPay.this.activity, miBuyInfo, new OnPayProcessListener() {
                        @Override
                        public void finishPayProcess(int code) {
                            switch (code) {
                                case -18004:
                                    XiaomiLoginPay.this.eventListener.onPayResult(callbackId, false, "fail: user cancel");
                                    break;
                                case -18003:
                                    XiaomiLoginPay.this.eventListener.onPayResult(callbackId, false, "fail: pay");
                                    break;
                                // This code sends no result, so the caller gets no answer for this
                                // attempt.
                                case -18006:
                                    break;
                                // Both -18005 and 0 are reported as success.
                                case -18005:
                                    XiaomiLoginPay.this.eventListener.onPayResult(callbackId, true, "succ");
                                    break;
                                case 0:
                                    XiaomiLoginPay.this.eventListener.onPayResult(callbackId, true, "succ");
                                    break;
                                default:
                                    XiaomiLoginPay.this.eventListener.onPayResult(callbackId, false, "fail: pay");
                                    break;
                            }
                        }
                    });
                } else {
                    XiaomiLoginPay.this.eventListener.onPayResult(callbackId, false, "fail: login");
                }
            }
        });
    }
    
    /**
     * Builds a purchase with the given order id, the given product code and a count of one.
     */
    public final MiBuyInfo buildBuyInfo (String cpOrderId, String productCode) {
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(cpOrderId);
        miBuyInfo.setProductCode(productCode);
        miBuyInfo.setCount(1);
        return miBuyInfo;
    }
    
    public final void initialize () {
        this.initialized = true;
        this.ready = true;
    }
}
