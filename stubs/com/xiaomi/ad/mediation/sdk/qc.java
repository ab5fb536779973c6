// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation.sdk;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;

// The base of the three ad loaders.
public class qc {
    public String adId;

    public qc (Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate () {
    }

    // The error that a load answers with, or null when the ad id can be loaded.
    public MMAdError loadError () {
        return this.adId.isEmpty() ? new MMAdError(-1, "empty ad id") : null;
    }
}
