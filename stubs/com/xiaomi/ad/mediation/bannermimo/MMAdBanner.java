// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }

    public String adId;

    public MMAdBanner (Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate () {
    }

    public void load (MMAdConfig config, BannerAdListener listener) {
        if (this.adId.isEmpty()) {
            listener.onBannerAdLoadError(new MMAdError(-1, "empty ad id"));
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.bannerContainer)));
        }
    }
}
