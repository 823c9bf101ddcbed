/*
 * Shows banner rows from BookInfoBean items. Each row loads the bean's banner image and, for
 * entries whose type is not 1, may show an ad label. An exposure listener set on the adapter is
 * handed to each holder when it is built. The holder attaches that listener to the image as an
 * attach-state listener and stores the entry's ad id as a tag on the image.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackE1Holder;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

/**
 * 广告banner
 */
public class SmallBanerAdAdapter extends DefaultAdapter<BookInfoBean> {

    /**
     * Copied into each holder when the holder is built, so setOnExposureListener must run before
     * rows are created. Holders made earlier keep null and skip all listener work.
     */
    private TypeBookStackE1Holder.OnExposureListener onExposureListener;

    public SmallBanerAdAdapter(List<BookInfoBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<BookInfoBean> getHolder(@NonNull View v, int viewType) {
        return new ViewHolder(v, onExposureListener);
    }

    @Override
    public void onBindViewHolder(BaseHolder<BookInfoBean> holder, int position) {
        // Adds nothing to the base binding.
        super.onBindViewHolder(holder, position);
    }

    public void setOnExposureListener(TypeBookStackE1Holder.OnExposureListener onExposureListener) {
        this.onExposureListener = onExposureListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_ad_small_banner;
    }

    static class ViewHolder extends BaseHolder<BookInfoBean> {
        @BindView(R.id.imageView)
        AppCompatImageView imageView;
        @BindView(R.id.tv_ad_flag)
        TextView tvAdFlag;

        private TypeBookStackE1Holder.OnExposureListener onExposureListener;

        ViewHolder(View view, TypeBookStackE1Holder.OnExposureListener onExposureListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.onExposureListener = onExposureListener;
        }

        @Override
        public void setData(@NonNull BookInfoBean data, int position) {
            // Guards against a null bean despite the annotation; the row then keeps whatever it
            // showed before.
            if (data == null) {
                return;
            }
            ImageLoadUtils.loadBannerImage(data.getRecommend_banner(), imageView, imageView.getContext());
            // Type 1 entries hide the label and drop any listener and tag that a recycled holder
            // may still carry, so no exposure listener stays tied to them.
            if (data.getType() == 1) {
                tvAdFlag.setVisibility(View.GONE);
                if (onExposureListener != null) {
                    imageView.removeOnAttachStateChangeListener(onExposureListener);
                    imageView.setTag(-1000, null);
                }
            } else {
                // The label shows only when from is 1.
                tvAdFlag.setVisibility(data.getFrom() == 1 ? View.VISIBLE : View.GONE);
                if (onExposureListener != null) {
                    // Removing before adding keeps a recycled image from holding the listener
                    // twice. The tag under key -1000 is then overwritten with this entry's ad id.
                    imageView.removeOnAttachStateChangeListener(onExposureListener);
                    imageView.addOnAttachStateChangeListener(onExposureListener);
                    imageView.setTag(-1000, data.getAds_id());
                }
            }
        }
    }
}
