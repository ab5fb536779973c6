// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.widget.FrameLayout;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);

        void onAdShow();
    }

    public FrameLayout container;
    public View view = null;

    public MMBannerAd (FrameLayout container) {
        this.container = container;
    }

    public void show (AdBannerActionListener listener) {
        this.view = new View(this.container.getContext());
        this.container.addView(this.view);
        listener.onAdShow();
    }

    public void destroy () {
        this.container.removeView(this.view);
    }
}
