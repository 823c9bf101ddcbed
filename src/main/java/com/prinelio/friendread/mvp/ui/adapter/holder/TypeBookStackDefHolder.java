/*
 * Provides a holder whose header and body hooks do nothing, so the row shows only the static
 * content of the item_type_bookstack_def layout.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.view.View;

import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookStackBean;

/**
 * 默认
 */
public class TypeBookStackDefHolder extends BaseTypeBookStackHolder {

    public TypeBookStackDefHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    public void setHead(BookStackBean data, int position) {
    }

    @Override
    protected void initBody(BookStackBean data, int position) {
    }


    /**
     * Static, so the layout id can be read before any holder instance exists.
     */
    public static int getLayoutId() {
        return R.layout.item_type_bookstack_def;
    }
}
