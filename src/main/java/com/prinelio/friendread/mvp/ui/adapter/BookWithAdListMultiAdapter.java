/*
 * Shows a list that mixes book rows with several kinds of ad rows, keyed by each MultiItemEntity's
 * item type. The constructor registers a layout for each type constant. onCreateDefViewHolder
 * builds the matching BaseVHolder subclass on a view inflated from that holder's own layout, and
 * convert passes every item to the holder's setData. Unknown types fall back to
 * TypeBookStackDefHolder, the same holder used for ITEM_VIEW_TYPE_DEF.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.BookInfoViewHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.TypeBookStackDefHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeAdViewHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeAppSmallTextImageHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeTTGroupPicHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeTTLargeImgHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeTTSmallImgHolder;
import com.prinelio.friendread.mvp.ui.adapter.holder.adholder.AdTypeTTVideoHolder;

import java.util.List;

public class BookWithAdListMultiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseVHolder> {

    /**
     * These are view-type ids, and each item's getItemType must return one of them. They must stay
     * distinct because the switch matches on them: ad rows use 3, 4, 6, 8 and 10, while book and
     * default rows use 0 to 2.
     */
    private static final int ITEM_VIEW_TYPE_ADVIEW = 3;
    private static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 4;
    private static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 6;
    private static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 8;
    private static final int ITEM_VIEW_TYPE_VIDEO = 10;

    private static final int ITEM_VIEW_TYPE_BOOK = 0;
    private static final int ITEM_VIEW_TYPE_APP_SMALL_IMAGE_TEXT = 1;
    private static final int ITEM_VIEW_TYPE_DEF = 2;

    /**
     * The raw List lets callers place book entities and ad entities in one list. Each element must
     * still implement MultiItemEntity, because the base adapter reads its type from that
     * interface.
     */
    public BookWithAdListMultiAdapter(List data) {
        super(data);
        addItemType(ITEM_VIEW_TYPE_BOOK, BookInfoViewHolder.getLayoutId());

        addItemType(ITEM_VIEW_TYPE_APP_SMALL_IMAGE_TEXT, AdTypeAppSmallTextImageHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_DEF, TypeBookStackDefHolder.getLayoutId());

        addItemType(ITEM_VIEW_TYPE_SMALL_PIC_AD, AdTypeTTSmallImgHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_LARGE_PIC_AD,AdTypeTTLargeImgHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_GROUP_PIC_AD,AdTypeTTGroupPicHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_VIDEO,AdTypeTTVideoHolder.getLayoutId());
        addItemType(ITEM_VIEW_TYPE_ADVIEW,AdTypeAdViewHolder.getLayoutId());
    }


    @Override
    protected void convert(BaseVHolder helper, MultiItemEntity item) {
        // The position is always -1 here, so the adapter supplies no index to the holders in this
        // list. Each holder's setData decides how to bind the entity.
        helper.setData(item,-1);
    }



    @Override
    protected BaseVHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Each holder is built on a view inflated from its own class's layout id, which is the
        // same id registered for that type in the constructor.
        switch (viewType) {
            case ITEM_VIEW_TYPE_BOOK:
                return new BookInfoViewHolder(getItemView(BookInfoViewHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_APP_SMALL_IMAGE_TEXT:
                return new AdTypeAppSmallTextImageHolder(getItemView(AdTypeAppSmallTextImageHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_SMALL_PIC_AD:
                return new AdTypeTTSmallImgHolder(getItemView(AdTypeTTSmallImgHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_LARGE_PIC_AD:
                return new AdTypeTTLargeImgHolder(getItemView(AdTypeTTLargeImgHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_GROUP_PIC_AD:
                return new AdTypeTTGroupPicHolder(getItemView(AdTypeTTGroupPicHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_VIDEO:
                return new AdTypeTTVideoHolder(getItemView(AdTypeTTVideoHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_ADVIEW:
                return new AdTypeAdViewHolder(getItemView(AdTypeAdViewHolder.getLayoutId(), parent));
            case ITEM_VIEW_TYPE_DEF:
                // Default-type holders get a null listener, so they have no book callback in this
                // list.
                return new TypeBookStackDefHolder(getItemView(TypeBookStackDefHolder.getLayoutId(), parent), null);
        }
        return new TypeBookStackDefHolder(getItemView(TypeBookStackDefHolder.getLayoutId(), parent), null);
    }


}
