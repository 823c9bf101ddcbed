/*
 * Declares the book-coupon roles: the model fetches one page of coupons by page number and size as
 * a BookTicketsResponse, and the view gets that page's list with the balance as a String.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookTicketBean;
import com.prinelio.friendread.bean.response.BookTicketsResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 我的书券: the user's book coupons, a page at a time.
 */
public interface MyBookTicketContract {

    interface MyBookTicketView extends IView {
        void showBookTickets(List<BookTicketBean> list, String balance);

        /**
         * The failure path, which carries no list and no balance.
         */
        void showBookTicketsError();
    }

    interface MyBookTicketContractModel extends IModel {
        Observable<BookTicketsResponse> getBookTickets(int page, int pageSize);
    }
}
