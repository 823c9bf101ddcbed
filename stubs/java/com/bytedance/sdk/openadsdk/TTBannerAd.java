/* Stand-in for the Pangle (bytedance) ad SDK's TTBannerAd: a loaded banner ad. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTBannerAd {
    View getBannerView();

    void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback);
}
