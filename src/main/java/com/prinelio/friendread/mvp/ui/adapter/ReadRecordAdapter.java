/*
 * Lists recent reading records, one row per BookRecordBean, showing the book name and its add time
 * formatted by DateUtils.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.utils.DateUtils;

import java.util.List;

/**
 * 最近阅读记录的适配器
 *
 */
public class ReadRecordAdapter extends BaseQuickAdapter<BookRecordBean, ReadRecordAdapter.ViewHolder> {


    public ReadRecordAdapter(@Nullable List<BookRecordBean> data) {
        super(data);
        // Writes the inherited layout field, so BaseQuickAdapter inflates item_read_records for
        // each row.
        mLayoutResId = getLayoutId();
    }

    private int getLayoutId() {
        return R.layout.item_read_records;
    }

    @Override
    protected void convert(ViewHolder helper, BookRecordBean item) {
        helper.tvBookName.setText(item.getBook_name());
        // add_time is handed straight to DateUtils.formatTime, which decides the displayed form.
        helper.tvReadTime.setText(DateUtils.formatTime(item.getAdd_time()));
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_read_time)
        TextView tvReadTime;

        ViewHolder(View view) {
            super(view);
            // Binds both text views so convert can set them without findViewById.
            ButterKnife.bind(this, view);
        }
    }
}
