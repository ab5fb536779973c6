// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    public interface RewardVideoAdInteractionListener {
        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdShown(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    public RewardVideoAdInteractionListener listener = null;

    public void setInteractionListener (RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd (Activity activity) {
        this.listener.onAdShown(this);
        this.listener.onAdVideoComplete(this);
        this.listener.onAdReward(this, new MMAdReward());
        this.listener.onAdClosed(this);
    }
}
