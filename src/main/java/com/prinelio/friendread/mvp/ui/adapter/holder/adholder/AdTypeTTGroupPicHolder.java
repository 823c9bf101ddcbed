/*
 * Shows a feed ad with three pictures side by side. bindData first calls super.bindData, then
 * loads the first three entries of the ad's image list into the three ImageViews through
 * mRequestManager.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.prinelio.friendread.R;

public class AdTypeTTGroupPicHolder  extends BaseAdHolder{

    @BindView(R.id.iv_listitem_image1)
    ImageView ivListitemImage1;
    @BindView(R.id.iv_listitem_image2)
    ImageView ivListitemImage2;
    @BindView(R.id.iv_listitem_image3)
    ImageView ivListitemImage3;

    public AdTypeTTGroupPicHolder( View containerView) {
        super(containerView);
    }


    @Override
    protected void bindData(TTFeedAd ad) {
        super.bindData(ad);
        // A null list, or one with fewer than three images, loads nothing here. With five images,
        // only indices 0 to 2 are used.
        if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
            TTImage image0 = ad.getImageList().get(0);
            TTImage image1 = ad.getImageList().get(1);
            TTImage image2 = ad.getImageList().get(2);
            // Each slot is checked on its own, so an invalid second image still lets the first and
            // third load.
            if (image0 != null && image0.isValid()) {
                mRequestManager.load(image0.getImageUrl()).into(ivListitemImage1);
            }
            if (image1 != null && image1.isValid()) {
                mRequestManager.load(image1.getImageUrl()).into(ivListitemImage2);
            }
            if (image2 != null && image2.isValid()) {
                mRequestManager.load(image2.getImageUrl()).into(ivListitemImage3);
            }
        }
    }

    public static int getLayoutId() {
        return R.layout.listitem_ad_group_pic;
    }

}
