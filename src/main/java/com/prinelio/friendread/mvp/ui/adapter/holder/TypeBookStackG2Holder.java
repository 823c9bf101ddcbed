/*
 * Shows a book-stack entry as a two-column grid that does not scroll, using a dedicated cell
 * layout, and passes any tapped book together with the entry to onBookListener.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.widget.NoScrollGridLayoutManager;

public class TypeBookStackG2Holder extends BaseTypeBookStackHolder {
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public TypeBookStackG2Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    public void initBody(BookStackBean bookStackBean, int position) {
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(), 2, false));
        // Spacing is added only when rvData has none, so rebinding does not stack it; the float
        // pixel size is truncated to an int.
        if (rvData.getItemDecorationCount() < 1)
            rvData.addItemDecoration(new GridSpacingItemDecoration(2, (int) rvData.getContext().getResources().getDimension(R.dimen.dp_15), true));
        // A fresh adapter on each bind means the click lambda below always captures the current
        // bookStackBean.
        BaseBookInfoAdapter baseBookInfoAdapter = new BaseBookInfoAdapter(bookStackBean.getBookInfoBeans(), R.layout.item_type_bookstack_g2_bookinfo);
        rvData.setAdapter(baseBookInfoAdapter);
        baseBookInfoAdapter.setOnItemClickListener((view, viewType, data, position1) -> {
            if (onBookListener != null) {
                onBookListener.onBookStackClick(data, bookStackBean);
            }
        });
    }


    /**
     * The G3, G4, H and V holders return this same layout id.
     */
    public static int getLayoutId() {
        return R.layout.item_type_bookstack_common;
    }
}
