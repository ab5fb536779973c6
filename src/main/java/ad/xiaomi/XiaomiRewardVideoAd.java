/*
 * Wraps a Xiaomi reward video as an AdInstance. The constructor only creates and registers the SDK
 * loader; the game must call load, which posts a request to mainHandler, resets rewarded and keeps
 * the loaded ad. show attaches an interaction listener and plays the ad. rewarded is set by the
 * reward or video-complete callback and is sent as the flag of the close or skip event.
 */
package ad.xiaomi;

import android.app.Activity;
import android.view.View;

import app.webbridge.AdEventAdapter;
import app.webbridge.AdInstance;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class XiaomiRewardVideoAd extends AdInstance {

    /**
     * True only after onAdReward or onAdVideoComplete fires during the current ad.
     */
    public boolean rewarded = false;
    /**
     * Holds the ad from the latest successful load; show does nothing until it is set.
     */
    public MMRewardVideoAd rewardVideoAd = null;
    
    public XiaomiRewardVideoAd(Activity activity, View gameView, AdEventAdapter eventAdapter, String adUnitId) {
        super(activity, gameView, eventAdapter, "reward", "xiaomi", adUnitId);

        this.rewarded = false;
        
        MMAdRewardVideo adObject = new MMAdRewardVideo(this.activity, adUnitId);
        adObject.onCreate();
        // Unlike the banner and interstitial, no load is started here.
        super.setAdObject(adObject);
    }
    
    @Override
    public void destroy() {
        if (super.adObject == null) {
            return;
        }
        
        this.mainHandler.post(new Runnable() {
            @Override
            public void run () {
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
                final MMAdConfig adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                adConfig.imageWidth = 1080;
                adConfig.imageHeight = 1920;
                adConfig.viewWidth = 1080;
                adConfig.viewHeight = 1920;
                adConfig.rewardCount = 1; //奖励数，开发者自定义
                adConfig.rewardName = "item";//奖励名，开发者自定义
                adConfig.userId = ""; //用户ID， 开发者自定义

                adConfig.setRewardVideoActivity(activity);
                
                // Reset before each request so a reward from an earlier ad does not carry into the
                // next close event.
                rewarded = false;
                
                MMAdRewardVideo adObject = (MMAdRewardVideo)XiaomiRewardVideoAd.super.adObject;
                adObject.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
                    @Override
                    public void onRewardVideoAdLoadError(MMAdError error) {
                        eventAdapter.notifyError(adUnitId, error.errorCode, error.errorMessage);
                    }

                    @Override
                    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                        // Stored before notifyLoaded, so a show requested in response to that
                        // event finds the ad.
                        rewardVideoAd = mmRewardVideoAd;
                        eventAdapter.notifyLoaded(adUnitId);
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
                if (rewardVideoAd != null) {
                    rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                            eventAdapter.notifyClicked(adUnitId);
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                            // Close and skip both report the current rewarded value; a skip before
                            // either reward callback reports false.
                            eventAdapter.notifyClosed(adUnitId, rewarded);
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
                            eventAdapter.notifyError(adUnitId, error.errorCode, error.errorMessage);
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward adReward) {
                            // Either this or onAdVideoComplete marks the view as rewarded.
                            rewarded = true;
                        }

                        @Override
                        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                            eventAdapter.notifyShown(adUnitId);
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                            rewarded = true;
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                            eventAdapter.notifyClosed(adUnitId, rewarded);
                        }
                    });

                    rewardVideoAd.showAd(activity);
                }
            }
        });
    }
}
