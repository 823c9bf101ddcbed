package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Base of the multi-type list holders: the adapter hands each holder its item and position.
 */
public abstract class BaseVHolder<T> extends BaseViewHolder {

    public BaseVHolder(View view) {
        super(view);
    }

    public abstract void setData(T data, int position);
}
