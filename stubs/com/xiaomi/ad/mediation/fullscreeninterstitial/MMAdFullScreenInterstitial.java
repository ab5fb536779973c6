// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    public String adId;

    public MMAdFullScreenInterstitial (Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate () {
    }

    public void load (MMAdConfig config, FullScreenInterstitialAdListener listener) {
        if (this.adId.isEmpty()) {
            listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1, "empty ad id"));
        } else {
            listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
        }
    }
}
