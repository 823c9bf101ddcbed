/*
 * Wraps a list of book info entries with a plain getter and setter.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

public class SearchBookInfoRespose {

    List<BookInfoBean> bookInfo;

    public List<BookInfoBean> getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(List<BookInfoBean> bookInfo) {
        this.bookInfo = bookInfo;
    }
}
