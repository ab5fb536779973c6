/*
 * Turns the bridge's create_ad requests into Xiaomi ad objects chosen by type: banner,
 * interstitial or reward. Each ad shares the activity, the game frame and one event adapter that
 * writes to the page's web view.
 */
package ad.xiaomi;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.webbridge.AdEventAdapter;
import app.webbridge.AdInstance;
import app.webbridge.AdsFactory;

public class XiaomiAdsFactory implements AdsFactory {
    public Activity activity;
    public FrameLayout gameView;
    public AdEventAdapter eventAdapter;

    public XiaomiAdsFactory (Activity activity, WebView webview, FrameLayout gameView, String xmSdkConfig) {
        this.activity = activity;
        this.gameView = gameView;
        this.eventAdapter = new AdEventAdapter(webview);
    }

    @Override
    public AdInstance createAd (String type, String adUnitId, int stageId, int left, int top, int widthOffset) {
        // Only banners receive the stage id and position. An unknown type gives null, which the
        // bridge stores and then ignores on later calls.
        if (type.equals("banner")) {
            return new XiaomiBannerAd(this.activity, this.gameView, this.eventAdapter, adUnitId, stageId, left, top, widthOffset);
        } else if (type.equals("interstitial")) {
            return new XiaomiInterstitialAd(this.activity, this.gameView, this.eventAdapter, adUnitId);
        } else if (type.equals("reward")) {
            return new XiaomiRewardVideoAd(this.activity, this.gameView, this.eventAdapter, adUnitId);
        }
        return null;
    }
}
