/*
 * Shows a book-stack entry as a four-column grid that does not scroll, and passes a tapped book
 * plus the entry to onBookListener.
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

public class TypeBookStackG4Holder extends BaseTypeBookStackHolder {
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public TypeBookStackG4Holder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    public void initBody(BookStackBean bookStackBean, int position) {
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(), 4, false));
        // Added only when rvData has no decoration yet; the spacing is the plain number 15, unlike
        // the dimension lookup in the two-column holder.
        if (rvData.getItemDecorationCount() < 1)
            rvData.addItemDecoration(new GridSpacingItemDecoration(4, 15, true));
        // Built anew on each bind, so the list and the captured bookStackBean always belong to the
        // same entry.
        BaseBookInfoAdapter baseBookInfoAdapter = new BaseBookInfoAdapter(bookStackBean.getBookInfoBeans());
        rvData.setAdapter(baseBookInfoAdapter);
        baseBookInfoAdapter.setOnItemClickListener((view, viewType, data, position1) -> {
            if(onBookListener != null){
                onBookListener.onBookStackClick(data,bookStackBean);
            }
        });
    }

    public static int getLayoutId(){
        return R.layout.item_type_bookstack_common;
    }
}
