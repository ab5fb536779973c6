// Stand-in for Xiaomi's ad SDK (no registry serves it): no ad network behind it; a load answers at once and a show plays through.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

public class MMAdConfig {
    public enum Orientation { ORIENTATION_VERTICAL }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public Orientation interstitialOrientation;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public FrameLayout bannerContainer;

    public void setBannerContainer (FrameLayout container) {
        this.bannerContainer = container;
    }

    public void setBannerActivity (Activity activity) {
    }

    public void setInsertActivity (Activity activity) {
    }

    public void setRewardVideoActivity (Activity activity) {
    }
}
