/*
 * Glide loaders, going through GlideArms, for ImageView targets; each shows its own placeholder
 * resource while the URL loads. User icons and book covers use centerInside, so the whole image
 * fits the view, while banners use centerCrop to fill it. The Context given to GlideArms.with
 * scopes the request the way Glide ties requests to that context's lifecycle.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.prinelio.friendread.R;

public class ImageLoadUtils {

    public static void loadUserIcon(String imageUrl, ImageView target, Context context) {
        GlideArms.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.ic_user_icon_default)
                .centerInside()
                .into(target);
    }


    public static void loadBookCover(String imageUrl, ImageView target, Context context) {
        GlideArms.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.ic_book_cover_default)
                .centerInside()
                .into(target);
    }

    public static void loadBlurredBookCover(String imageUrl, ImageView target, Context context) {
        GlideArms.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.ic_book_cover_default)
                .centerInside()
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                .into(target);
    }

    public static void loadBannerImage(String imageUrl, ImageView target, Context context){
        GlideArms.with(context)
                .load(imageUrl)
                .placeholder(R.mipmap.ic_banner_default_bg)
                .centerCrop()
                .into(target);
    }
}
