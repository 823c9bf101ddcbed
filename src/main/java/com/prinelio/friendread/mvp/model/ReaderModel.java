/*
 * Supplies the reader screen with the chapter catalogue, chapter text, book details, lock and
 * purchase state, and progress and read-time uploads. The catalogue and book details go through
 * rx_cache under per-book keys that are not evicted, so the cache layer decides whether the
 * network stream runs. Loading the catalogue also stores the content domain in LoginCacheUtil.
 * fetchChapterContent later prefixes that domain to relative chapter paths, so chapter text
 * depends on a catalogue load having stored it.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;
import android.webkit.URLUtil;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookChapterUrlBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;
import com.prinelio.friendread.mvp.contract.reader.BookModel;
import com.prinelio.friendread.mvp.model.cache.BookChaptersCache;
import com.prinelio.friendread.mvp.model.cache.BookInfoCache;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.Nullable;

import java.util.List;

@ActivityScope
public class ReaderModel extends BaseModel implements BookModel {

    com.google.gson.Gson gson;
    Application application;

    public ReaderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<BookChapterBean>> fetchChapterList(String bookId, int uid, String token, String timeStamp) {
        // Observable.just wraps the network stream without subscribing to it, so cacheChapters can
        // hand it to the cache loader. The catalogue URL request and the chapter list request
        // therefore run only when that loader subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BookApi.class).getCatalogUrl(bookId).flatMap(this::fetchChapterUrl))
                .flatMap(chapterBeanObservable -> cacheChapters(bookId, chapterBeanObservable));
    }

    private ObservableSource<List<BookChapterBean>> fetchChapterUrl(BaseResponse response) throws Exception {
        // The domain is written before the chapter list is requested, and only when this step
        // actually runs. If the cache answers without subscribing, the stored domain keeps its
        // earlier value.
        LoginCacheUtil.setBookContentDomain(((BookChapterUrlBean) response.data).getDomain());
        return mRepositoryManager.obtainRetrofitService(BookApi.class).getChapters(((BookChapterUrlBean) response.data).getUrl());
    }

    private ObservableSource<List<BookChapterBean>> cacheChapters(String bookId, Observable<List<BookChapterBean>> chapterInfoWrapObservable) throws Exception {
        // The key embeds the book id, so book 42 is stored under "book_chapters booId:42" and each
        // book has its own entry. EvictDynamicKey(false) keeps any existing entry, and
        // Reply::getData strips rx_cache's wrapper.
        return mRepositoryManager.obtainCacheService(BookChaptersCache.class)
                .load(chapterInfoWrapObservable, new io.rx_cache2.DynamicKey("book_chapters booId:" + bookId), new io.rx_cache2.EvictDynamicKey(false))
                .map(io.rx_cache2.Reply::getData);
    }

    @Override
    public Observable<BaseResponse> saveReadProgress(String bookId, long chapterId, int readTime) {
        // Both numbers are sent as decimal strings built by concatenation, so chapter 17 becomes
        // "17" and readTime 300 becomes "300".
        return mRepositoryManager.obtainRetrofitService(BookApi.class).setRecords(bookId, chapterId + "", readTime + "");
    }

    @Override
    public Observable<BookDetailsResponse> fetchBookDetail(String bookId) {
        // Follows the same pattern as the catalogue: the mapped network stream is handed
        // unsubscribed to the book-info cache under "book_info bookId:" plus the id.
        return Observable.just(mRepositoryManager.obtainRetrofitService(BookApi.class).getBookDetails(bookId)
                .map(ReaderModel::extractBookDetails))
                .flatMap(bookDetailsResponseObservable -> cacheBookDetails(bookId, bookDetailsResponseObservable));
    }

    private static BookDetailsResponse extractBookDetails(BaseResponse response) throws Exception {
        return (BookDetailsResponse) response.data;
    }

    private ObservableSource<BookDetailsResponse> cacheBookDetails(String bookId, Observable<BookDetailsResponse> bookDetailsResponseObservable) throws Exception {
        return mRepositoryManager.obtainCacheService(BookInfoCache.class)
                .load(bookDetailsResponseObservable, new io.rx_cache2.DynamicKey("book_info bookId:" + bookId), new io.rx_cache2.EvictDynamicKey(false))
                .map(io.rx_cache2.Reply::getData);
    }

    @Override
    public Observable<BaseResponse> addBookToShelf(String type, String code, String sign, String content) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).addFrame(type, code, sign, content);
    }

    @Override
    public Observable<BookChapterContentBean> fetchChapterContent(String bookId, @Nullable BookChapterBean chapterBean) {
        // A null chapterBean throws NullPointerException here, synchronously, before any stream
        // exists. With content "ch/5.txt" and stored domain D, the request goes to D + "ch/5.txt".
        // An http or https value is requested as-is.
        String content = chapterBean.getContent();
        // Relative chapter paths are resolved against the stored content domain
        return mRepositoryManager.obtainRetrofitService(BookApi.class).getChapterContent(URLUtil.isNetworkUrl(content) ? content : LoginCacheUtil.getBookContentDomain() + content)
                .map(chapterContent -> buildChapterContent(bookId, chapterBean, chapterContent));
    }

    /**
     * The response body string becomes the chapter text. The part id, the title and the verify
     * pair (content path plus update time) are copied from chapterBean.
     */
    private static BookChapterContentBean buildChapterContent(String bookId, @Nullable BookChapterBean chapterBean, String responseData) throws Exception {
        BookChapterContentBean chapterContentBean = new BookChapterContentBean();
        chapterContentBean.setBook_id(bookId);
        chapterContentBean.setBook_content(responseData);
        chapterContentBean.setPart_id(chapterBean.getNumber());
        chapterContentBean.setTitle(chapterBean.getTitle());
        chapterContentBean.setVerify(chapterBean.getContent(), chapterBean.getUpdate_time());
        return chapterContentBean;
    }

    @Override
    public Observable<BaseResponse> setPush(String bookId, boolean buyAutomatically) {
        // The boolean is sent as an int flag, where true maps to 1 and false to 0.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).setFramePush(bookId, buyAutomatically ? 1 : 0);
    }

    private static BookLockInfoBean extractLockInfo(BaseResponse response) throws Exception {
        return (BookLockInfoBean) response.data;
    }

    @Override
    public Observable<BookLockInfoBean> fetchLockInfo(String bookId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).getBookLocked(bookId).map(ReaderModel::extractLockInfo);
    }

    @Override
    public Observable<BaseResponse> unlockBook(String bookId) {
        // passThrough returns its argument, so the stream emits the buyBook response unchanged.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).buyBook(bookId).map(ReaderModel::passThrough);
    }

    @Override
    public Observable<BaseResponse<ReadTimeResponse>> uploadReadTime(long timeStamp) {
        // The response keeps its typed envelope, so the caller reads the ReadTimeResponse from
        // data.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).setReadTimes(timeStamp);
    }

    private static BaseResponse passThrough(BaseResponse response) throws Exception {
        return response;
    }
}
