/*
 * Shows the pictures picked on the feedback page, where a null entry stands for the add-picture
 * slot. convert picks the first non-empty path of each LocalMedia and loads it into the photo
 * view. For real pictures it also registers the close icon for child clicks.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.R;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

/**
 * 反馈页面展示的图片adapter
 *
 */
public class ImageAdapter extends BaseQuickAdapter<LocalMedia, ImageAdapter.ViewHolder> {

    public ImageAdapter(@Nullable List<LocalMedia> data) {
        super(data);
        // Sets the inherited layout field, so BaseQuickAdapter inflates item_feedback_image for
        // every row.
        mLayoutResId = R.layout.item_feedback_image;
    }

    @Override
    protected void convert(ViewHolder helper, LocalMedia item) {
        // A null item draws the add slot: the close icon is hidden and the add icon replaces any
        // recycled image.
        if (item == null) {
            helper.ivClose.setVisibility(View.GONE);
            helper.ivPhoto.setImageResource(R.mipmap.ic_image_add);
        } else {
            helper.ivClose.setVisibility(View.VISIBLE);
            // The path falls back from cut to compressed to original. For example, an uncropped
            // but compressed picture shows its compressed file.
            String url = item.getCutPath();
            if (TextUtils.isEmpty(url)) {
                url = item.getCompressPath();
            }
            if (TextUtils.isEmpty(url)) {
                url = item.getPath();
            }
            ImageLoadUtils.loadBookCover(url, helper.ivPhoto, helper.ivPhoto.getContext());
            helper.addOnClickListener(R.id.iv_close);
        }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_photo)
        AppCompatImageView ivPhoto;
        @BindView(R.id.iv_close)
        AppCompatImageView ivClose;

        ViewHolder(View view) {
            super(view);
            // Fills ivPhoto and ivClose from the row view, so convert can use them directly.
            ButterKnife.bind(this, view);
        }
    }
}
