/*
 * Shows a book-stack entry as a horizontal row of books that does not scroll, rendered by
 * BookInfoWithHotAdapter with a fixed gap between items, and forwards a tapped book with the entry
 * to onBookListener.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BookInfoWithHotAdapter;
import com.prinelio.friendread.widget.NoScrollLinearLayoutManager;
import com.prinelio.friendread.widget.SpaceItemDecoration;

public class TypeBookStackHHolder extends BaseTypeBookStackHolder {
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public TypeBookStackHHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    public void initBody(BookStackBean bookStackBean, int position) {
        // The row is set up like the E1 banner row, but here the adapter is created again on every
        // bind instead of being kept.
        rvData.setLayoutManager(new NoScrollLinearLayoutManager(rvData.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The guard keeps a single gap decoration across repeated binds.
        if (rvData.getItemDecorationCount() < 1) {
            rvData.addItemDecoration(new SpaceItemDecoration((int) rvData.getContext().getResources().getDimension(R.dimen.dp_15)));
        }
        BookInfoWithHotAdapter baseBookInfoAdapter = new BookInfoWithHotAdapter(bookStackBean.getBookInfoBeans());
        rvData.setAdapter(baseBookInfoAdapter);
        // The lambda ignores view, type and position, and passes on only the tapped data with the
        // entry.
        baseBookInfoAdapter.setOnItemClickListener((view, viewType, data, position1) -> {
            if (onBookListener != null) {
                onBookListener.onBookStackClick(data, bookStackBean);
            }
        });
    }

    public static int getLayoutId() {
        return R.layout.item_type_bookstack_common;
    }
}
