/*
 * Adds read counts to the base book adapter: it fixes the hot layout, and its anonymous BookHolder
 * lets the base bind cover, name, author and intro, then writes book_reads into tv_book_reads.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

/**
 * Horizontal row of book covers, each with its name and read count.
 */
public class BookInfoWithHotAdapter extends BaseBookInfoAdapter {

    public BookInfoWithHotAdapter(List<BookInfoBean> infos) {
        super(infos, R.layout.item_book_info_with_hot);
    }

    @NonNull
    @Override
    public BaseHolder<BookInfoBean> getHolder(@NonNull View v, int viewType) {
        return new BookHolder(v) {
            // Looked up once, when getHolder builds the holder, not on every bind.
            final TextView tvBookReads = v.findViewById(R.id.tv_book_reads);

            @Override
            public void setData(@NonNull BookInfoBean data, int position) {
                super.setData(data, position);
                tvBookReads.setText(data.getBook_reads());
            }
        };
    }
}
