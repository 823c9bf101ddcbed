/*
 * Holds one comment and the replies to it; the replies use the same BookCommentBean type as the
 * comment itself.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.BookCommentBean;

import java.util.List;

public class CommentDetailsResponse {
    BookCommentBean commentInfo;
    /**
     * Package-private like commentInfo, so classes in this package can reach it without the
     * getter.
     */
    List<BookCommentBean> replyInfo;

    public BookCommentBean getCommentInfo() {
        return commentInfo;
    }

    public void setCommentInfo(BookCommentBean commentInfo) {
        this.commentInfo = commentInfo;
    }

    public List<BookCommentBean> getReplyInfo() {
        return replyInfo;
    }

    public void setReplyInfo(List<BookCommentBean> replyInfo) {
        this.replyInfo = replyInfo;
    }
}
