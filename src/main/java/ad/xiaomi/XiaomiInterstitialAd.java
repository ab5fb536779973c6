/*
 * Wraps a Xiaomi full-screen interstitial as an AdInstance driven by the game bridge. The
 * constructor splits the incoming id into an ad type and a platform id, and for either known type
 * creates the SDK loader and starts a load. Any other type leaves adObject null, so every later
 * call returns at once. load posts a request to mainHandler and keeps the loaded ad in
 * interstitialAd, show attaches an interaction listener to it and displays it, and destroy
 * releases it, with SDK callbacks passed on to eventAdapter.
 */
package ad.xiaomi;

import android.app.Activity;
import android.view.View;

import app.webbridge.AdEventAdapter;
import app.webbridge.AdInstance;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class XiaomiInterstitialAd extends AdInstance {
    /**
     * Type prefixes accepted in the id; both lead to the same loader and config here.
     */
    public static String VIDEO_TYPE = "video";
    public static String COMM_TYPE = "comm";
    public String adType = XiaomiInterstitialAd.COMM_TYPE;
    
    /**
     * Set by a successful load and cleared by destroy; show does nothing while it is null.
     */
    public MMFullScreenInterstitialAd interstitialAd = null;
    
    public XiaomiInterstitialAd(Activity activity, View gameView, AdEventAdapter eventAdapter, String originalId) {
        super(activity, gameView, eventAdapter, "interstitial", "xiaomi", originalId);
        
        // originalId has the form "<type>><platform ad id>"
        String parts[] = originalId.split(">");
        // For an id "video>X", parts[0] is "video" and parts[1] is "X"; the SDK is given only the
        // platform id, not the whole string.
        this.adType = parts[0];
        this.platformAdId = parts[1];
        
        if (adType.equals(XiaomiInterstitialAd.VIDEO_TYPE)) {
            MMAdFullScreenInterstitial adObject = new MMAdFullScreenInterstitial(this.activity, this.platformAdId);
            adObject.onCreate();
            super.setAdObject(adObject);

            // Loading right after creation lets the first show find an ad without a separate load
            // call.
            this.load();
        } else if (adType.equals(XiaomiInterstitialAd.COMM_TYPE)) {
            MMAdFullScreenInterstitial adObject = new MMAdFullScreenInterstitial(this.activity, this.platformAdId);
            adObject.onCreate();
            super.setAdObject(adObject);

            this.load();
        }
    }
    
    @Override
    public void destroy() {
        if (super.adObject == null) {
            return;
        }
        
        this.mainHandler.post(new Runnable() {
            @Override
            public void run () {
                if (interstitialAd != null) {
                    interstitialAd.onDestroy();
                    interstitialAd = null;
                }
            }
        });
    }
    
    @Override
    public void load() {
        if (super.adObject == null) {
            return;
        }
        
        this.mainHandler.post(new Runnable() {
            @Override
            public void run () {
                // A new config is built on every load; the 1080 by 1920 sizes and vertical
                // orientation ask for a portrait full-screen ad.
                final MMAdConfig adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                adConfig.imageWidth = 1080;
                adConfig.imageHeight = 1920;
                adConfig.viewWidth = 1080;
                adConfig.viewHeight = 1920;
                adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
                adConfig.setInsertActivity(activity);

                MMAdFullScreenInterstitial adObject = (MMAdFullScreenInterstitial)XiaomiInterstitialAd.super.adObject;
                adObject.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                    @Override
                    public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                        eventAdapter.notifyError(adUnitId, error.errorCode, error.errorMessage);
                    }

                    @Override
                    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd loadedAd) {
                        // A later successful load replaces any ad already held here.
                        interstitialAd = loadedAd;
                        
                        if (interstitialAd != null) {
                            eventAdapter.notifyLoaded(adUnitId);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void show() {
        if (super.adObject == null) {
            return;
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public void run () {
                if (interstitialAd != null) {
                    // The listener is attached right before showAd, so each show replaces the
                    // previous listener on this ad.
                    interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd interstitialAd) {
                            eventAdapter.notifyClicked(adUnitId);
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd interstitialAd) {
                            // A normal close reports true, while a skipped video reports false.
                            eventAdapter.notifyClosed(adUnitId, true);
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd interstitialAd, int code, String message) {
                            eventAdapter.notifyError(adUnitId, code, message);
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd interstitialAd) {
                            eventAdapter.notifyShown(adUnitId);
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd interstitialAd) {

                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd interstitialAd) {
                            eventAdapter.notifyClosed(adUnitId, false);
                        }
                    });

                    // The ad is shown over the host activity.
                    interstitialAd.showAd(activity);
                }
            }
        });
    }
}
