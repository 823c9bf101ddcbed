/*
 * Implements the book-detail contract over BookApi. The detail, lock and similar-book calls unwrap
 * their response's data, the shelf, purchase and comment calls return the raw BaseResponse, and
 * getChapters chains two requests. The interface is named in full because this class has the same
 * simple name.
 */
package com.prinelio.friendread.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.utils.DeviceUtils2;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class BookInfoModel extends BaseModel implements com.prinelio.friendread.mvp.contract.bookinfo.BookInfoModel {

    public BookInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private BookApi api() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class);
    }

    @Override
    public Observable<BookDetailsResponse> getBookDetails(String bookId) {
        return api().getBookDetails(bookId).map(response -> response.data);
    }

    @Override
    public Observable<BookLockInfoBean> getLockInfo(String bookId) {
        return api().getBookLocked(bookId).map(response -> response.data);
    }

    @Override
    public Observable<List<BookInfoBean>> getLikeBooks(String bookId) {
        // Similar books sit one level deeper, in the data's list field.
        return api().getBookEndMatch(bookId).map(response -> response.data.list);
    }

    @Override
    public Observable<BaseResponse> addToBookshelf(String bookId, String partId, String partPage) {
        // The device id is added here, so callers pass only the book and the position.
        return api().addFrame(bookId, DeviceUtils2.getDeviceId(), partId, partPage);
    }

    @Override
    public Observable<BaseResponse> buyBook(String bookId) {
        return api().buyBook(bookId);
    }

    @Override
    public Observable<BaseResponse> praiseComment(String bookId, String commentId) {
        return api().fabulousComment(bookId, commentId);
    }

    @Override
    public Observable<BaseResponse> replyComment(String bookId, String commentId, String content, String replyToName) {
        return api().replyComment(bookId, commentId, content, replyToName);
    }

    @Override
    public Observable<List<BookChapterBean>> getChapters(String bookId) {
        // flatMap starts the second request only when the first emits: the catalog address found
        // in response.data is fetched for the chapter list. If data is null, getUrl throws and the
        // stream ends in an error.
        return api().getCatalogUrl(bookId).flatMap(response -> api().getChapters(response.data.getUrl()));
    }
}
