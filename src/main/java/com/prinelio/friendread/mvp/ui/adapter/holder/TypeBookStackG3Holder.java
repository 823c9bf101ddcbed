/*
 * Shows a book-stack entry as a three-column grid that does not scroll, using
 * BaseBookInfoAdapter's default cell layout, and reports a tapped book to onBookListener along
 * with the entry.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.widget.NoScrollGridLayoutManager;

public class TypeBookStackG3Holder extends BaseTypeBookStackHolder {
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public TypeBookStackG3Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    public void initBody(BookStackBean bookStackBean, int position) {
        // The layout manager is replaced on every bind, and unlike the two- and four-column
        // holders, no spacing decoration is added.
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(), 3, false));
        BaseBookInfoAdapter baseBookInfoAdapter = new BaseBookInfoAdapter(bookStackBean.getBookInfoBeans());
        rvData.setAdapter(baseBookInfoAdapter);
        baseBookInfoAdapter.setOnItemClickListener((view, viewType, data, position1) -> {
            // A click is dropped silently when no listener was given.
            if(onBookListener != null){
                onBookListener.onBookStackClick(data,bookStackBean);
            }
        });
    }


    public static int getLayoutId(){
        return R.layout.item_type_bookstack_common;
    }
}
