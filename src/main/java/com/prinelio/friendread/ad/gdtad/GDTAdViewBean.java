package com.prinelio.friendread.ad.gdtad;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * A GDT express ad view as a list item (shown by AdTypeAdViewHolder).
 */
public class GDTAdViewBean implements MultiItemEntity {
    /** Item type of ad-view rows in BookWithAdListMultiAdapter. */
    public static final int ITEM_TYPE = 3;
    private final NativeExpressADView adView;

    public GDTAdViewBean(NativeExpressADView adView) {
        this.adView = adView;
    }

    public NativeExpressADView getAdView() {
        return adView;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
