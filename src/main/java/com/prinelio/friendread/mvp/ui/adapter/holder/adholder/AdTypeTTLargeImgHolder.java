/*
 * Shows a feed ad with one large picture. After super.bindData, the first entry of the ad's image
 * list is loaded into the single ImageView, provided it exists and is valid.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.prinelio.friendread.R;

public class AdTypeTTLargeImgHolder extends BaseAdHolder {

    @BindView(R.id.iv_listitem_image)
    ImageView ivListitemImage;

    public AdTypeTTLargeImgHolder(View containerView) {
        super( containerView);
    }


    @Override
    protected void bindData(TTFeedAd ad) {
        super.bindData(ad);


        // Null and empty lists are skipped, and only index 0 is used, so any further images are
        // ignored.
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                mRequestManager.load(image.getImageUrl()).into(ivListitemImage);
            }
        }
    }

    public static int getLayoutId() {
        return R.layout.listitem_ad_large_pic;
    }

}
