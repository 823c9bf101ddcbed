/*
 * Shows one book-stack entry as a horizontal row of banner items, and keeps its adapter, exposure
 * listener and page helper across binds instead of rebuilding them. initBody lays out the row,
 * fills or refreshes the kept adapter, then points exposure reports and clicks at the current
 * BookStackBean. OnExposureListener reports a book once per window attach, using view tags to
 * remember whether that attach was already handled.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.SmallBanerAdAdapter;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.widget.NoScrollLinearLayoutManager;
import com.prinelio.friendread.widget.SpaceItemDecoration;
import com.prinelio.friendread.widget.SpeedRecyclerView.PageScaleHelper;

public class TypeBookStackE1Holder extends BaseTypeBookStackHolder {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    OnExposureListener onExposureListener;
    SmallBanerAdAdapter baseBookInfoAdapter;
    PageScaleHelper cardScaleHelper;
    public TypeBookStackE1Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    /**
     * Left empty, so this holder does nothing for the head.
     */
    @Override
    public void setHead(BookStackBean bookStackBean, int position) {

    }

    @Override
    protected void initBody(BookStackBean bookStackBean, int position) {
        rvData.setLayoutManager(new NoScrollLinearLayoutManager(rvData.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Guarded so that binding the same holder again does not stack spacing; the float pixel
        // size is truncated by the cast, e.g. 41.25 becomes 41.
        if (rvData.getItemDecorationCount() < 1) {
            rvData.addItemDecoration(new SpaceItemDecoration((int) rvData.getContext().getResources().getDimension(R.dimen.dp_15)));
        }
        // Built once; later binds replace the list contents in place and notify, so one adapter
        // serves every entry this holder shows.
        if (baseBookInfoAdapter == null) {
            baseBookInfoAdapter = new SmallBanerAdAdapter(bookStackBean.getBookInfoBeans());
            rvData.setAdapter(baseBookInfoAdapter);
        } else {
            if (rvData.getAdapter() == null) {
                rvData.setAdapter(baseBookInfoAdapter);
            }
            baseBookInfoAdapter.getInfos().clear();
            baseBookInfoAdapter.getInfos().addAll(bookStackBean.getBookInfoBeans());
            baseBookInfoAdapter.notifyDataSetChanged();
        }
        // The listener is created only on the first bind. Later binds update its recommend_id,
        // so views report the current one.
        if (onExposureListener == null) {
            onExposureListener = getOnExposureListener(bookStackBean.getRecommend_id());
            baseBookInfoAdapter.setOnExposureListener(onExposureListener);
        } else {
            onExposureListener.recommend_id = bookStackBean.getRecommend_id() + "";
        }
        // Attached once per holder, starting at position 0.
        if (cardScaleHelper == null) {
            cardScaleHelper = new PageScaleHelper();
            cardScaleHelper.setCurrentPosition(0);
            cardScaleHelper.attach(rvData);
        }
        // Set again on every bind because the lambda captures this bind's bookStackBean; a
        // listener kept from an earlier bind would report an old entry.
        baseBookInfoAdapter.setOnItemClickListener((view, viewType, data, position1) -> {
            if (onBookListener != null) {
                onBookListener.onBookStackClick(data, bookStackBean);
            }
        });
    }

    private OnExposureListener getOnExposureListener(int recommend_id) {
        return new OnExposureListener(recommend_id + "");
    }


    public static int getLayoutId() {
        return R.layout.item_small_ad_banner;
    }

    /**
     * ADID_KEY tags a view with the book id to report; ATTACH_KEY marks that the view's current
     * attach was already handled.
     */
    public static class OnExposureListener implements View.OnAttachStateChangeListener {
        public static final int ADID_KEY = 0xFFFFFC18;
        public static final int ATTACH_KEY = 0xFFFFFC17;
        private String recommend_id;

        public OnExposureListener(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            if (v.getTag(ATTACH_KEY) == null) {
                onReport(recommend_id, v.getTag(ADID_KEY));
                // Set even when there is no book id, so such a view reports nothing until it
                // detaches and attaches again.
                v.setTag(ATTACH_KEY, true);
            }
        }

        public void onReport(String recommend_id, Object bookid) {
            // With no id there is no report; otherwise the id is sent as its toString form.
            if (bookid == null) return;
            ReportHelper.getInstance().reportInvite(recommend_id, bookid.toString(), "1", null, "youdu");
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Clearing the mark lets the next attach of this view report again.
            v.setTag(ATTACH_KEY, null);
        }
    }
}
