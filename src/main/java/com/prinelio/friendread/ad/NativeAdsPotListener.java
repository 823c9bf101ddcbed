/*
 * Receives a finished list of ad items, or a signal that loading failed.
 */
package com.prinelio.friendread.ad;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface NativeAdsPotListener {
    void onAdLoad(List<MultiItemEntity> adList);

    void adError();
}
