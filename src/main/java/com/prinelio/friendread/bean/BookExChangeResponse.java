package com.prinelio.friendread.bean;

import java.util.List;

/**
 * One page of a recommendation module ("more" / "exchange"): its books and the page index to ask
 * for next.
 */
public class BookExChangeResponse {

    private List<BookInfoBean> bookInfo;
    private int pageIndex;

    public List<BookInfoBean> getBookInfo() {
        return bookInfo;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
