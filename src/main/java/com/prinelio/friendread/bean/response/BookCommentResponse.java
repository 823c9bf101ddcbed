/*
 * Holds a list of book comments behind a getter; no setter exists, so nothing here assigns it.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.BookCommentBean;

import java.util.List;

public class BookCommentResponse {
    private List<BookCommentBean> bookComment;

    public List<BookCommentBean> getBookComment() {
        return bookComment;
    }
}
