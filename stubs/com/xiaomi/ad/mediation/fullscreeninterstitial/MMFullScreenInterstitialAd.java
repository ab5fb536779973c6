// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    public FullScreenInterstitialAdInteractionListener listener = null;

    public void setInteractionListener (FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd (Activity activity) {
        this.listener.onAdShown(this);
        this.listener.onAdClosed(this);
    }

    public void onDestroy () {
        this.listener = null;
    }
}
