/*
 * Declares the data the book-detail and directory screens need, each call returning an Observable:
 * details, lock state, similar books, chapters, and shelf, purchase and comment actions.
 */
package com.prinelio.friendread.mvp.contract.bookinfo;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;

import java.util.List;

import io.reactivex.Observable;

public interface BookInfoModel extends IModel {
    Observable<BookDetailsResponse> getBookDetails(String bookId);

    Observable<BookLockInfoBean> getLockInfo(String bookId);

    Observable<List<BookInfoBean>> getLikeBooks(String bookId);

    /**
     * The position arguments are strings; the implementation adds the device id itself, so callers
     * don't pass one.
     */
    Observable<BaseResponse> addToBookshelf(String bookId, String partId, String partPage);

    Observable<BaseResponse> buyBook(String bookId);

    Observable<BaseResponse> praiseComment(String bookId, String commentId);

    Observable<BaseResponse> replyComment(String bookId, String commentId, String content, String replyToName);

    /** The book's chapters, from the chapter list its catalog address names. */
    Observable<List<BookChapterBean>> getChapters(String bookId);
}
