/*
 * Binds a book-stack section into a nested RecyclerView laid out as a four-column grid. Items at
 * indices 3 to 6 share one row, and every other item takes a full row. A tap on any item goes to
 * the shared OnBookListener along with the whole section.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jess.arms.base.DefaultAdapter;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BookList3plus4Adapter;
import com.prinelio.friendread.widget.NoScrollGridLayoutManager;

/**
 * 四列网格，第 4 到第 7 项各占一列，其余占满一行
 */
public class TypeBookStackA2Holder extends BaseTypeBookStackHolder {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public TypeBookStackA2Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }


    @Override
    protected void initBody(BookStackBean data, int position) {
        // A new layout manager and adapter are built on every bind, so a recycled holder never
        // keeps the previous section's items or span rules.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(rvData.getContext(), 4, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This position is the item's index inside rvData, not the outer section position.
                // With 9 books, items 0, 1 and 2 each fill a row, 3 to 6 share one row of four,
                // and 7 and 8 each fill a row.
                if (position >= 3 && position <= 6) {
                    return 1;
                }
                return 4;
            }
        });
        rvData.setLayoutManager(layoutManager);

        BookList3plus4Adapter bookListAdapter = new BookList3plus4Adapter(data.getBookInfoBeans());
        rvData.setAdapter(bookListAdapter);
        bookListAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BookInfoBean>) (view, viewType, bookInfoBean, i) -> {
            if (onBookListener != null)
                onBookListener.onBookStackClick(bookInfoBean, data);
        });
    }


    public static int getLayoutId() {
        return R.layout.item_type_bookstack_common;
    }
}
