/*
 * Declares the contract for a book's comment list: the model fetches a page of comments and sends
 * delete, submit and praise requests that each answer with a BaseResponse. The view receives
 * comment pages, a load failure, and a notice after a reply succeeds.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookCommentBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 所有评论: a book's comments page by page, praise and replies.
 */
public interface BookReviewsContract {

    interface View extends IView {
        void showComments(List<BookCommentBean> comments);

        void showLoadFailure();

        void onReplySuccess();

        /** Reloads from the first page. */
        void onRefresh();
    }

    interface Model extends IModel {
        /**
         * Here the size comes before the page, so the second argument is the page length and the
         * third is which page to fetch.
         */
        Observable<List<BookCommentBean>> getBookComments(String bookId, int size, int page);

        Observable<BaseResponse> deleteBookReview(String bookId, String commentId);

        /**
         * commentId and parentId are passed separately from the review content, next to the book
         * id.
         */
        Observable<BaseResponse> submitBookReview(String bookId, String content, String commentId, String parentId);

        Observable<BaseResponse> praiseComment(String bookId, String commentId);
    }
}
