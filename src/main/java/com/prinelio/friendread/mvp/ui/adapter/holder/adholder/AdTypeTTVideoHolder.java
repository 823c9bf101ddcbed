/*
 * Shows a feed video ad by placing the view returned by the ad's getAdView into a FrameLayout.
 * bindData calls super.bindData, registers a video listener whose callbacks do nothing, and adds
 * the ad view only when it has no parent yet. Any exception in that part is printed and does not
 * reach the caller.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.prinelio.friendread.R;

public class AdTypeTTVideoHolder extends BaseAdHolder {

    @BindView(R.id.iv_listitem_video)
    FrameLayout ivListitemVideo;

    public AdTypeTTVideoHolder( View containerView) {
        super( containerView);
    }


    @Override
    protected void bindData(TTFeedAd ad) {
        super.bindData(ad);

        // Every callback of the listener is empty, so playback events are received but nothing is
        // done with them.
        try {
            //设置视频广告监听回调
            ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoLoad(TTFeedAd ad) {
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {

                }

                @Override
                public void onVideoAdStartPlay(TTFeedAd ad) {

                }

                @Override
                public void onVideoAdPaused(TTFeedAd ad) {

                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ad) {

                }
            });
            if (ivListitemVideo != null) {
                View videoView = ad.getAdView();
                if (videoView != null) {
                    // A view that already has a parent is left where it is, because addView would
                    // throw for it. In that case the frame is not cleared and keeps its earlier
                    // content.
                    if (videoView.getParent() == null) {
                        ivListitemVideo.removeAllViews();
                        ivListitemVideo.addView(videoView);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static int getLayoutId() {
        return R.layout.listitem_ad_large_video;
    }

}
