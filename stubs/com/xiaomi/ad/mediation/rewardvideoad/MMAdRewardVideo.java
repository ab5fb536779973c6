// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public String adId;

    public MMAdRewardVideo (Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate () {
    }

    public void load (MMAdConfig config, RewardVideoAdListener listener) {
        if (this.adId.isEmpty()) {
            listener.onRewardVideoAdLoadError(new MMAdError(-1, "empty ad id"));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }
}
