/*
 * Callbacks for one ad slot: a loaded view to show, a close, or a load failure.
 */
package com.prinelio.friendread.ad;

import android.view.View;

public interface AdsPotListener {
    /**
     * 广告加载成功
     */
    void onAdLoad(View view);

    /**
     * 关闭广告
     */
    void onClose();

    /**
     * 广告加载失败
     */
    void adError();
}
