package com.prinelio.friendread.mvp.ui.adapter;

import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

/**
 * Three full-width book rows, then four grid cells (the holder's layout manager gives them one span each), then rows.
 */
public class BookList3plus4Adapter extends BaseBookInfoAdapter {
    private static final int TYPE_ROW = 0, TYPE_CELL = 1;

    public BookList3plus4Adapter(List<BookInfoBean> infos) {
        super(infos);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= 3 && position <= 6 ? TYPE_CELL : TYPE_ROW;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_CELL ? R.layout.item_type_bookstack_g2_bookinfo : R.layout.item_search_smart_like_book;
    }
}
