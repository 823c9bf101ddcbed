/*
 * Fills a list row with an app ad: title, content text, banner image, and a flag shown only when
 * ads_from is 1. A click opens the webview route with the ad's url and ids and then records the
 * click. Each setData call also replaces the row's attach-state listener, so attaching the row to
 * a window calls showAD on the ad stored in the view tag. The view tag and the listener map let a
 * recycled row act on its newest ad and drop the listener from its previous binding.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.utils.LogUtils;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.Map;
import java.util.WeakHashMap;

public class AdTypeAppSmallTextImageHolder extends BaseVHolder<MultiItemEntity> {

    @BindView(R.id.iv_ad_image)
    AppCompatImageView ivAdImage;
    @BindView(R.id.tv_ad_title)
    TextView tvAdTitle;
    @BindView(R.id.tv_ad_content)
    TextView tvAdContent;
    @BindView(R.id.btn_ad_flag)
    TextView btnAdFlag;

    /**
     * Keyed by the holder itself, so it keeps only this holder's latest listener; the weak key
     * lets the entry go once the holder is no longer reachable.
     */
    private Map<AdTypeAppSmallTextImageHolder, View.OnAttachStateChangeListener> onAttachStateChangeListenerMap = new WeakHashMap<>();

    public AdTypeAppSmallTextImageHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }


    @Override
    public void setData(MultiItemEntity item,int position) {

        AppAdBean appAdBean = (AppAdBean) item;
        // Set before any field is read, so the landing page extras carry the LIST position.
        appAdBean.setPosition(APPAdType.LIST.toString());

        String title = appAdBean.getAds_title();
        String description = appAdBean.getAds_content();

        tvAdTitle.setText(title);
        tvAdContent.setText(description);

        // Only ads_from == 1 shows the flag; every other value uses GONE, so the flag takes no
        // space.
        btnAdFlag.setVisibility(appAdBean.getAds_from() == 1 ? View.VISIBLE : View.GONE);

        ImageLoadUtils.loadBannerImage(appAdBean.getAds_image(),ivAdImage, ivAdImage.getContext());

        // setOnClickListener replaces the previous listener, so a recycled row opens the ad bound
        // last, not the one captured earlier.
        itemView.setOnClickListener(v -> goLandingPage(appAdBean));

        // The tag is read back when the row is attached. On the first bind the map has no entry
        // yet, so the removal below is passed null and removes nothing.
        itemView.setTag(R.id.tag_ad,appAdBean);
        //remove 离开屏幕和进入屏幕的监听器
        itemView.removeOnAttachStateChangeListener(onAttachStateChangeListenerMap.get(this));
        //重新定义attachListener
        View.OnAttachStateChangeListener onAttachStateChangeListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                LogUtils.debugInfo("adTypeA","onViewAttachedToWindow："+appAdBean.getAds_id());
                //滑到广告，自动展示
                Object object = itemView.getTag(R.id.tag_ad);
                // The check on the tag also skips null. Reading the tag rather than the captured
                // appAdBean means showAD acts on the ad from the latest setData.
                if (object instanceof BaseAd) { //非空判断
                    ((BaseAd) object).showAD();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                LogUtils.debugInfo("adTypeA","onViewDetachedFromWindow："+appAdBean.getAds_id());
            }
        };
        itemView.addOnAttachStateChangeListener(onAttachStateChangeListener);
        // Stored so the next setData on this holder can remove this exact listener instance.
        onAttachStateChangeListenerMap.put(this, onAttachStateChangeListener);

    }

    private void goLandingPage(AppAdBean appAdBean) {
        // Each extra is passed as a String, and the empty-string concatenation turns the id into
        // one. Navigation starts before clickAD is called below.
        ARouter.getInstance()
                .build("/tingshuo/activity/webview")
                .withString("url", appAdBean.getUrl())
                .withString("type", "type_ad")
                .withString("k_ad_id", ""+appAdBean.getAds_id()) //ad の id
                .withString("k_directory_id", appAdBean.getRecommend_id())
                .withString("k_ad_position_id", appAdBean.getPosition())
                .withString("k_ad_sdk_code", appAdBean.getSdkCode())
                .navigation();
        appAdBean.clickAD();
    }

    public static int getLayoutId() {
            return R.layout.layout_read_ad_small_image_text;
    }


}
