/*
 * Exposes one JavaScript entry point, callNative, for logging in, paying, opening a store page and
 * driving ads; replies go back to the page through the inherited sendEvent. Login and pay go to
 * platform objects that must be set after construction. Ad requests are queued on the UI thread,
 * where ads are kept by unit id and each banner gets its own frame inside the game view. A call
 * returns its request JSON at once, before any queued ad work has run.
 */
package app.webbridge;

import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GameWebBridge extends AdEventAdapter {
    public AppCompatActivity activity;
    public FrameLayout gameView;
    public String pagePath = null;
    public BasePlatform accountCallback = null;
    public BasePlatform paymentCallback = null;
    public AdsFactory adsFactory = null;
    public HashMap<String, AdInstance> ads = new HashMap<String, AdInstance>();
    public HashMap<String, FrameLayout> containers = new HashMap<String, FrameLayout>();

    public GameWebBridge (AppCompatActivity activity, WebView webview, FrameLayout gameView, String channelId, String platform) {
        super(webview);
        this.activity = activity;
        this.gameView = gameView;
        // Enabling JavaScript and registering this object as GameWebBridge makes
        // GameWebBridge.callNative callable from the page.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(this, "GameWebBridge");
    }

    public void setPagePath (String path) {
        this.pagePath = path;
        // Interfaces added with addJavascriptInterface only appear on pages loaded afterwards, so
        // this load must come after the constructor.
        this.webview.loadUrl(path);
    }

    public void setAccountCallback (BasePlatform accountCallback) {
        this.accountCallback = accountCallback;
    }

    public void setPaymentCallback (BasePlatform paymentCallback) {
        this.paymentCallback = paymentCallback;
    }

    public void setAdsFactory (AdsFactory adsFactory) {
        this.adsFactory = adsFactory;
    }

    public void openStorePage (String packageName, String pageUrl) {
    }

    @JavascriptInterface
    public String callNative (String functionName, String jsonText) throws JSONException {
        return handleNativeFunction(functionName, new JSONObject(jsonText)).toString();
    }

    public JSONObject handleNativeFunction (final String functionName, final JSONObject info) {
        if (functionName.equals("login")) {
            // Login and pay run on the calling thread and need their platform set beforehand. Pay
            // also goes to login, with the callback id and function id.
            this.accountCallback.login(info.optString("callbackId"), info.optString("funcId"));
        } else if (functionName.equals("pay")) {
            this.paymentCallback.login(info.optString("callbackId"), info.optString("funcId"));
        } else if (functionName.equals("open_store_page")) {
            openStorePage(info.optString("packageName"), info.optString("pageUrl"));
        } else if (functionName.endsWith("_ad")) {
            // JavaScript calls arrive on another thread; ads are made and driven on the UI thread.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run () {
                    String adUnitId = info.optString("adUnitId");
                    if (functionName.equals("create_ad")) {
                        String type = info.optString("type");
                        int left = info.optInt("left");
                        int top = info.optInt("top");
                        int widthOffset = info.optInt("widthOffset");
                        AdInstance ad = adsFactory.createAd(type, adUnitId, info.optInt("stageId"), left, top, widthOffset);
                        ads.put(adUnitId, ad);
                        if (type.equals("banner")) {
                            FrameLayout container = new FrameLayout(activity);
                            // The container's width is the game view's width minus left and
                            // widthOffset, since both are margins on a MATCH_PARENT width. For
                            // example, a width of 320 with left 5 and widthOffset 9 gives 306.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = left;
                            params.topMargin = top;
                            params.rightMargin = widthOffset;
                            gameView.addView(container, params);
                            containers.put(adUnitId, container);
                            // The container is handed over only after createAd returns, so the
                            // ad's constructor never sees it.
                            ad.setContainer(container);
                        }
                        return;
                    }
                    AdInstance ad = ads.get(adUnitId);
                    // A call for an unknown id, or for a type the factory rejected, is dropped
                    // without sending an event.
                    if (ad == null) {
                        return;
                    }
                    if (functionName.equals("load_ad")) {
                        ad.load();
                    } else if (functionName.equals("show_ad")) {
                        ad.show();
                    } else if (functionName.equals("hide_ad")) {
                        ad.hide();
                    } else if (functionName.equals("destroy_ad")) {
                        // The container is taken out of the map first, so the ad can release its
                        // content before it is destroyed; the frame is then removed from the game
                        // view. Non-banner ads have no container and receive null here.
                        FrameLayout container = containers.remove(adUnitId);
                        ad.clearContainer(container);
                        ad.destroy();
                        gameView.removeView(container);
                        ads.remove(adUnitId);
                    }
                }
            });
        }
        return info;
    }
}
