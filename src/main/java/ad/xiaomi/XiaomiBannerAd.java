/*
 * Wraps a Xiaomi mediation banner as an AdInstance so a web-bridged game can load, show, hide and
 * destroy it. The constructor reads the screen width, creates and registers the MMAdBanner, then
 * hides and asks for a load. Each public method posts its work to mainHandler, so view and SDK
 * calls run on that handler's thread. load fills the container stored by setContainer and keeps
 * the first returned MMBannerAd in bannerAd. show makes the container visible and shows that ad
 * once, with shown blocking repeats until the next successful load, and results reach the game
 * through eventAdapter notifications.
 */
package ad.xiaomi;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.webbridge.AdEventAdapter;
import app.webbridge.AdInstance;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class XiaomiBannerAd extends AdInstance {
    /**
     * Set by setContainer; load, show, hide and clearContainer change no views while it is null.
     */
    public FrameLayout container = null;
    public MMBannerAd bannerAd = null;
    /**
     * True once show has passed the current bannerAd to the SDK; each successful load resets it so
     * the new banner can be shown.
     */
    public boolean shown = false;

    /**
     * Full display width in pixels, read once in the constructor; it stays 0 without a
     * WindowManager, which makes the size reported by load 0 by 80.
     */
    public int screenWidth = 0;
    
    public XiaomiBannerAd(Activity activity, View gameView, AdEventAdapter eventAdapter, String adUnitId, int stageId, int left, int top, int widthOffset) {
        super(activity, gameView, eventAdapter, "banner", "xiaomi", adUnitId, stageId, left, top, widthOffset);
        
        WindowManager wm = (WindowManager) this.activity.getSystemService (Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics ();
            wm.getDefaultDisplay().getMetrics (metrics);
            screenWidth = metrics.widthPixels;
        }
        
        // The SDK object is created and registered before hide and load, because every public
        // method returns at once while adObject is null.
        MMAdBanner adObject = new MMAdBanner(this.activity, adUnitId);
        adObject.onCreate();
        super.setAdObject(adObject);
        this.hide();

        this.load();
    }
    
    @Override
    public void setContainer(final FrameLayout frameLayout) {
        if (super.adObject == null) {
            return;
        }
        
        // Storing the container is what lets a later load attach a banner to it.
        this.container = frameLayout;
        
        this.mainHandler.post(new Runnable() {
            @Override
            public void run () {
            }
        });
    }
    
    @Override
    public void destroy() {
        if (super.adObject == null) {
            return;
        }
        
        this.mainHandler.post(new Runnable() {
            @Override
            public void run () {
                // Clearing bannerAd after destroying it means show has nothing to display until a
                // new load succeeds.
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
            }
        });
    }
    
    @Override
    public void hide() {
        if (super.adObject == null) {
            return;
        }
        
        this.mainHandler.post(new Runnable() {
            @Override
            public void run () {
                if (container != null) {
                    container.setVisibility(View.INVISIBLE);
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
                MMAdBanner adObject = (MMAdBanner)XiaomiBannerAd.super.adObject;
                
                // Without a container when this task runs, no request is made and neither a load
                // nor an error event is sent.
                if (container != null) {
                    // Old banner views are removed so the new banner is the container's only
                    // child.
                    container.removeAllViews();
                    
                    final MMAdConfig adConfig = new MMAdConfig();
                    adConfig.supportDeeplink = true;
                    adConfig.imageWidth = 640;
                    adConfig.imageHeight = 320;
                    // viewWidth and viewHeight also set the aspect ratio used for the size
                    // reported once the ad loads.
                    adConfig.viewWidth = 600;
                    adConfig.viewHeight = 90;
                    adConfig.setBannerContainer(container);
                    adConfig.setBannerActivity(activity);
                    
                    adObject.load(adConfig, new MMAdBanner.BannerAdListener() {
                        @Override
                        public void onBannerAdLoadError(MMAdError error) {
                            eventAdapter.notifyError(adUnitId, error.errorCode, error.errorMessage);
                        }

                        @Override
                        public void onBannerAdLoaded(List<MMBannerAd> bannerAdList) {
                            if (bannerAdList != null) {
                                // Only the first banner in the list is kept.
                                bannerAd = bannerAdList.get(0);
                                shown = false;
                                
                                if (bannerAd != null) {
                                    if (XiaomiBannerAd.super.adObject != null) {
                                        width = screenWidth;
                                        // The 600 by 90 view is scaled to the screen width and 80
                                        // pixels are added; for a 1080-pixel screen, 1080 * 90 /
                                        // 600 is 162 in integer math, so 1080 by 242 is reported.
                                        height = screenWidth * adConfig.viewHeight / adConfig.viewWidth + 80;
                                        eventAdapter.notifyResized(adUnitId, width, height);
                                    }
                                    eventAdapter.notifyLoaded(adUnitId);
                                }
                            }
                        }
                    });
                }
            }
        });
    }
    
    @Override
    public void clearContainer(final FrameLayout frameLayout) {
        if (super.adObject == null) {
            return;
        }
        
        this.mainHandler.post(new Runnable() {
            @Override
            public void run () {
                if (container != null) {
                    container.removeAllViews();
                }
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
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                
                // The shown check keeps a second show call from attaching the same banner again;
                // that call only sets the container's visibility.
                if (bannerAd != null && !shown) {
                    shown = true;
                    
                    bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdClicked() {
                            eventAdapter.notifyClicked(adUnitId);
                        }

                        @Override
                        public void onAdDismissed() {
                            eventAdapter.notifyClosed(adUnitId, true);
                        }

                        @Override
                        public void onAdRenderFail(int code, String message) {
                            eventAdapter.notifyError(adUnitId, code, message);
                        }

                        @Override
                        public void onAdShow() {
                            // Once the banner is displayed, the real container size replaces the
                            // estimate sent by load.
                            width = container.getWidth();
                            height = container.getHeight();
                            eventAdapter.notifyResized(adUnitId, width, height);
                            eventAdapter.notifyShown(adUnitId);
                        }
                    });
                }
            }
        });
    }
}
