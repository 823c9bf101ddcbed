/* Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: a BaseQuickAdapter whose items (MultiItemEntity) pick their view type, each type with the layout registered by addItemType. */
package com.chad.library.adapter.base;

import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? -255 : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = mLayouts.get(viewType, 0);
        // An unregistered type throws IllegalStateException here; the library instead inflates a
        // not-found layout id, which throws Resources.NotFoundException.
        if (layout == 0) throw new IllegalStateException("no layout registered for item type " + viewType);
        return createBaseViewHolder(getItemView(layout, parent));
    }
}
