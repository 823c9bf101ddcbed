/*
 * Renders a book-stack page made of mixed sections, where each BookStackBean picks its row kind
 * through its item type. The constructor registers a layout for each known type.
 * onCreateDefViewHolder builds the matching holder class with the current listener, getLayoutId
 * supplies that holder's layout, and TypeBookStackDefHolder serves any unregistered type. convert
 * then hands each item and its index in the data list to holders that extend BaseVHolder.
 * setOnBookListener must be called before holders are created, because each holder receives the
 * listener only when it is built.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackA1Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackA2Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackAHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackAdHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackDefHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackE1Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackG2Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackG3Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackG4Holder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackHHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackVHolder;

import java.util.List;

public class BookStackAdapter  extends BaseMultiItemQuickAdapter<BookStackBean, BaseViewHolder>  {
    /**
     * The listener given to every holder at creation; it stays null until setOnBookListener runs.
     */
    private OnBookListener onBookListener;
    public BookStackAdapter(List<BookStackBean> data) {
        super(data);
        // These numbers must match the item type each BookStackBean reports. Types not listed,
        // such as 11, fall back to the default holder in the two methods below.
        addItemType(1, TypeBookStackAHolder.getLayoutId());
        addItemType(2, TypeBookStackVHolder.getLayoutId());
        addItemType(4, TypeBookStackG2Holder.getLayoutId());
        addItemType(5, TypeBookStackG3Holder.getLayoutId());
        addItemType(6, TypeBookStackG4Holder.getLayoutId());

        addItemType(3, TypeBookStackHHolder.getLayoutId());

        //广告类型
        addItemType(7, TypeBookStackAdHolder.getLayoutId());
        // Types 7 to 10 all map to the same holder class and the same layout.
        addItemType(8, TypeBookStackAdHolder.getLayoutId());
        addItemType(9, TypeBookStackAdHolder.getLayoutId());
        addItemType(10, TypeBookStackAdHolder.getLayoutId());

        addItemType(12, TypeBookStackA1Holder.getLayoutId());
        addItemType(18, TypeBookStackA2Holder.getLayoutId());
        addItemType(24, TypeBookStackE1Holder.getLayoutId());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Each case builds its holder on a view inflated from getLayoutId(viewType). Adding a type
        // therefore needs a case here, a case in getLayoutId and an addItemType call, all kept in
        // step.
        switch (viewType) {
            case 1:
                return new TypeBookStackAHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            case 2:
                return new TypeBookStackVHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            case 3:
                return new TypeBookStackHHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            case 4:
                return new TypeBookStackG2Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            case 5:
                return new TypeBookStackG3Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            case 6:
                return new TypeBookStackG4Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            case 7:
            case 8:
            case 9:
            case 10:
                return new TypeBookStackAdHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
            case 12:
                return new TypeBookStackA1Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            case 18:
                return new TypeBookStackA2Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
            case 24:
                return new TypeBookStackE1Holder(getItemView(getLayoutId(viewType), parent), onBookListener);
        }
        // Unknown types end up here and get the default holder with the default layout, instead of
        // throwing.
        return new TypeBookStackDefHolder(getItemView(getLayoutId(viewType), parent), onBookListener);
    }

    /**
     * Mirrors the constructor's registrations as a switch. For example, type 9 returns the ad
     * layout, and type 11 returns the default holder's layout.
     */
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return TypeBookStackAHolder.getLayoutId();
            case 2:
                return TypeBookStackVHolder.getLayoutId();
            case 3:
                return TypeBookStackHHolder.getLayoutId();
            case 4:
                return TypeBookStackG2Holder.getLayoutId();
            case 5:
                return TypeBookStackG3Holder.getLayoutId();
            case 6:
                return TypeBookStackG4Holder.getLayoutId();
            case 7:
            case 8:
            case 9:
            case 10:
                return TypeBookStackAdHolder.getLayoutId();
            case 12:
                return TypeBookStackA1Holder.getLayoutId();
            case 18:
                return TypeBookStackA2Holder.getLayoutId();
            case 24:
                return TypeBookStackE1Holder.getLayoutId();
        }
        return TypeBookStackDefHolder.getLayoutId();
    }

    /**
     * Affects only holders created after this call; existing holders keep the listener they were
     * built with.
     */
    public void setOnBookListener(OnBookListener onBookListener) {
        this.onBookListener = onBookListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookStackBean item) {
        // Holders that do not extend BaseVHolder receive no data here. The position passed on is
        // the item's indexOf in the data list.
        if (helper instanceof BaseVHolder) {
            ((BaseVHolder) helper).setData(item, getData().indexOf(item));
        }
    }

}
