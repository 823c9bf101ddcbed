package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.BookTicketBean;

import java.util.List;

/**
 * One page of the user's book coupons, with the coupon balance shown above them.
 */
public class BookTicketsResponse {

    private String count;
    private List<BookTicketBean> list;

    public String getCount() {
        return count;
    }

    public List<BookTicketBean> getList() {
        return list;
    }
}
