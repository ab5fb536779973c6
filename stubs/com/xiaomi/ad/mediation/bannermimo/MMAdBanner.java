// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.sdk.qc;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends qc {
    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }

    public MMAdBanner (Context context, String adId) {
        super(context, adId);
    }

    public void load (MMAdConfig config, BannerAdListener listener) {
        MMAdError error = loadError();
        if (error != null) {
            listener.onBannerAdLoadError(error);
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.bannerContainer)));
        }
    }
}
