/*
 * Lists book tickets, one row per BookTicketBean, showing its amount and its end date.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookTicketBean;
import com.prinelio.friendread.utils.DateUtils;

import java.util.List;

public class BookTicketAdapter   extends BaseQuickAdapter<BookTicketBean, BaseViewHolder> {


    public BookTicketAdapter(@Nullable List<BookTicketBean > data) {
        super(data);
        this.mLayoutResId = R.layout.item_my_book_ticket;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookTicketBean  item) {

        // A fixed text suffix is appended to both the amount and the formatted end time. The date
        // format itself is left to DateUtils.formatDate.
        helper.setText(R.id.tv_book_ticket_number, item.getBook_coupon() + "书卷");
        helper.setText(R.id.tv_valid_time, DateUtils.formatDate(item.getEnd_time()) + "到期");

    }
}
