/*
 * Adapts a list of GenreBean into rows of item_book_classify, writing each genre's category name
 * into tv_classify_name; binding that one text is all the work done here.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.GenreBean;

import java.util.List;

/**
 * The genres of one classify tab, each row showing the genre's name.
 */
public class BookClassifyAdapter extends BaseQuickAdapter<GenreBean, BaseViewHolder> {

    public BookClassifyAdapter(@Nullable List<GenreBean> data) {
        super(R.layout.item_book_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GenreBean item) {
        helper.setText(R.id.tv_classify_name, item.getCategory_name());
    }
}
