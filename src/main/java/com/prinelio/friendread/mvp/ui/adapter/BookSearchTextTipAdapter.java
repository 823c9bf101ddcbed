/*
 * Lists plain strings, writing each one into the tv_text view of its row.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;

import java.util.List;

public class BookSearchTextTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Uses item_search_history_text as the row layout. The second constructor accepts any layout,
     * which must still contain a tv_text view for convert.
     */
    public BookSearchTextTipAdapter(@Nullable List<String> data) {
        super(data);
        this.mLayoutResId = R.layout.item_search_history_text;
    }

    public BookSearchTextTipAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_text,item);

    }
}
