/*
 * Shows a prebuilt native express ad view, taken from a GDTAdViewBean, inside a list row. setData
 * detaches that ad view from any parent it still has, places it in the row's FrameLayout and then
 * calls render on it. getLayoutId names the row layout that holds that FrameLayout.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.gdtad.GDTAdViewBean;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;

public class AdTypeAdViewHolder extends BaseVHolder<MultiItemEntity> {


    @BindView(R.id.layout_ad_root)
    FrameLayout layoutAdRoot;

    public AdTypeAdViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

    }


    @Override
    public void setData(MultiItemEntity item, int position) {

        // The cast assumes only GDTAdViewBean items reach this holder; any other MultiItemEntity
        // throws ClassCastException here.
        GDTAdViewBean adViewBean = (GDTAdViewBean) item;

        NativeExpressADView adView = adViewBean.getAdView();

        // Clearing first keeps a recycled row from showing the previous item's ad next to the new
        // one.
        layoutAdRoot.removeAllViews();

        // A View can have only one parent, and addView on a view that still has one throws
        // IllegalStateException, so the ad view is taken out of its old container first.
        ViewParent vp = adView.getParent();
        if (vp != null) { //被其他adViewBean添加过
                    ((ViewGroup) vp).removeView(adView);
        }

        layoutAdRoot.addView(adViewBean.getAdView());

        // render is called after the view is in the row, so it runs on a view that already has its
        // parent.
        adView.render();

    }

    public static int getLayoutId() {
        return R.layout.layout_read_ad_ad_view;
    }


}
