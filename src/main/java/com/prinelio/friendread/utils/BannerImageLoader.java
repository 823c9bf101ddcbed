/*
 * Plugs into the banner library's ImageLoaderInterface. createImageView inflates
 * layout_book_banner for each page, and displayImage fills that page's iv_ad_image from the item.
 * A BookInfoBean supplies its recommend_banner URL and also decides whether the tv_ad_flag label
 * is visible; any other item is loaded through its toString() as the image URL.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;

public class BannerImageLoader implements ImageLoaderInterface<View> {
    private int style;

    public BannerImageLoader(int style) {
        this.style = style;
    }

    public BannerImageLoader() {
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        ImageView mImageView = imageView.findViewById(R.id.iv_ad_image);
        if (path instanceof BookInfoBean) {
            BookInfoBean recommendBook = (BookInfoBean) path;
            String recommend_banner = recommendBook.getRecommend_banner();
            ImageLoadUtils.loadBannerImage(recommend_banner,mImageView,context);
            TextView tvAd = imageView.findViewById(R.id.tv_ad_flag);
            // The ad label shows only for type 2 coming from 1; for example, type 2 with from 0
            // hides it. Both branches set visibility explicitly.
            if(recommendBook.getType() == 2 && recommendBook.getFrom() == 1){
                tvAd.setVisibility(View.VISIBLE);
            }else{
                tvAd.setVisibility(View.GONE);
            }
        } else {
            // Non-bean items, such as plain URL strings, are loaded by their string form.
            ImageLoadUtils.loadBannerImage(path.toString(),mImageView,context);
        }
    }

    @Override
    public View createImageView(Context context) {
        // Inflated without a parent view; the returned root is the view later passed back into
        // displayImage.
        return LayoutInflater.from(context).inflate(R.layout.layout_book_banner, null);
    }
}
