/*
 * Each call returns an Observable, leaving subscription and threading to the caller; most name the
 * book by a String id, while a chapter is named by a BookChapterBean in fetchChapterContent and by
 * a long id in saveReadProgress.
 */
package com.prinelio.friendread.mvp.contract.reader;

import com.jess.arms.mvp.IModel;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * Reader screen data: catalog, chapter text, details, lock and purchase, shelf, push and reading
 * progress / time reports.
 */
public interface BookModel extends IModel {

    /**
     * Unlike the other calls, this one takes the user id, a token and a time stamp as well as the
     * book id.
     */
    Observable<List<BookChapterBean>> fetchChapterList(String bookId, int uid, String token, String timeStamp);

    Observable<BookChapterContentBean> fetchChapterContent(String bookId, BookChapterBean chapterBean);

    Observable<BookDetailsResponse> fetchBookDetail(String bookId);

    Observable<BookLockInfoBean> fetchLockInfo(String bookId);

    Observable<BaseResponse> unlockBook(String bookId);

    Observable<BaseResponse> addBookToShelf(String bookId, String device, String number, String partPage);

    Observable<BaseResponse> saveReadProgress(String bookId, long chapterId, int page);

    Observable<BaseResponse> setPush(String bookId, boolean push);

    /**
     * The only call not tied to a book: it reports a reading time as a long and returns a
     * ReadTimeResponse.
     */
    Observable<BaseResponse<ReadTimeResponse>> uploadReadTime(long times);
}
