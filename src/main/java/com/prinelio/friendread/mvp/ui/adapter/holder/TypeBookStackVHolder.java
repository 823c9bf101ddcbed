/*
 * Shows a book-stack entry as a list of books that does not scroll, rendered by
 * SearchResultAdapter, and sends a tapped book together with the entry to onBookListener.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.SearchResultAdapter;
import com.prinelio.friendread.widget.NoScrollLinearLayoutManager;

public class TypeBookStackVHolder extends BaseTypeBookStackHolder {
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public TypeBookStackVHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    public void initBody(BookStackBean bookStackBean, int position) {
        // No orientation is passed here, unlike the horizontal rows, and no spacing decoration is
        // added.
        rvData.setLayoutManager(new NoScrollLinearLayoutManager(rvData.getContext(), false));
        SearchResultAdapter baseBookInfoAdapter = new SearchResultAdapter(bookStackBean.getBookInfoBeans());
        rvData.setAdapter(baseBookInfoAdapter);
        baseBookInfoAdapter.setOnItemClickListener((view, viewType, data, position1) -> {
            if (onBookListener != null) {
                // The click data is cast to BookInfoBean, which throws ClassCastException if the
                // adapter hands back any other type.
                onBookListener.onBookStackClick((BookInfoBean) data, bookStackBean);
            }
        });
    }

    public static int getLayoutId(){
        return R.layout.item_type_bookstack_common;
    }
}
