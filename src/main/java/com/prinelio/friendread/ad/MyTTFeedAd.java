/*
 * Wraps a TTFeedAd as a list item whose type is derived from the ad's image mode.
 */
package com.prinelio.friendread.ad;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyTTFeedAd implements MultiItemEntity {
    TTFeedAd ttFeedAd;

    public MyTTFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    @Override
    public int getItemType() {
        // Image mode 3 gives type 6. Doubling keeps every type even, so it never equals
        // AppAdBean's type 1.
        return ttFeedAd.getImageMode()*2;
    }
}
