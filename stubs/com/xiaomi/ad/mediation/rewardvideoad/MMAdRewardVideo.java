// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.sdk.qc;

public class MMAdRewardVideo extends qc {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public MMAdRewardVideo (Context context, String adId) {
        super(context, adId);
    }

    public void load (MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = loadError();
        if (error != null) {
            listener.onRewardVideoAdLoadError(error);
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }
}
