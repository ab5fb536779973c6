/*
 * Sets up the game web bridge for the Xiaomi channel. The constructor records the page path and
 * registers user agreement with MiCommplatform, then installs the account, payment and ads
 * handlers, with XiaomiLoginPay reporting back to this bridge. Store links open the Xiaomi store
 * details page for a package, and native calls named show_privacy_page go to the privacy handler
 * while all others go to the base bridge.
 */
package ad.xiaomi;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.webbridge.GameWebBridge;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;

public class XiaomiWebBridge extends GameWebBridge {
    public PrivacyPageHandler privacyCallback = null;
    
    public XiaomiWebBridge (
        AppCompatActivity activity,
        WebView webview,
        FrameLayout gameView,
        PrivacyPageHandler privacyCallback,
        String channelId,
        String xmSdkConfig
    ) {
        super(activity, webview, gameView, channelId, "xiaomi");
        
        super.setPagePath(xmSdkConfig);

        this.privacyCallback = privacyCallback;
        
        // Agreement is registered before the account, payment and ads handlers are built.
        MiCommplatform.getInstance().onUserAgreed(this.activity);
        
        setAccountCallback(new XiaomiAccountCallback(activity, this));
        
        setPaymentCallback(new XiaomiLoginPay(activity, this));
        
        setAdsFactory(new XiaomiAdsFactory(activity, webview, gameView, xmSdkConfig));
    }
    
    @Override
    public void openStorePage (String packageName, String pageUrl) {
        // Only packageName goes into the store address.
        String url = "https://app.mi.com/details?id=" + packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
    
    @Override
    public JSONObject handleNativeFunction (String functionName, JSONObject info) {
        if (functionName.equals("show_privacy_page")) {
            this.privacyCallback.showPrivacyPage();
            // The privacy page request is answered with an empty JSON object.
            return new JSONObject();
        } else {
            info = super.handleNativeFunction(functionName, info);
        }
        return info;
    }
}
