/*
 * Serves book search through BookApi: the search index, keyword suggestions, paged results, saving
 * a search and a list of recommended books. Each method gets the Retrofit service from the
 * repository manager. The list calls strip one or two levels of ListResponse wrapping through
 * static extract helpers, and the index call unwraps its data inside an anonymous Function. The
 * remaining calls return the raw BaseResponse.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookSearchSmartTipBean;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.bean.response.SearchRespose;
import com.prinelio.friendread.mvp.contract.BookSearchContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

@ActivityScope
public class BookSearchModel extends BaseModel implements BookSearchContract.BookSearchModel {
    Gson gson;
    Application application;

    public BookSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The Function here is untyped, so apply casts the emitted value to BaseResponse and the
     * returned Object is treated as a SearchRespose by the declared Observable type.
     */
    @Override
    public Observable<SearchRespose> getSearchResponse() {
        Observable<SearchRespose> observable = mRepositoryManager.obtainRetrofitService(BookApi.class)
                .getSearchIndex().map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return extractSearchResponse((BaseResponse) o);
                    }

                    // Returns response.data as it is; if it were null, RxJava's map would end the
                    // stream with a NullPointerException as onError.
                    public SearchRespose extractSearchResponse(BaseResponse<SearchRespose> response) throws Exception {
                        return response.data;
                    }
                });
        return observable;
    }

    /**
     * keyword and book_ids go to searchMatch unchanged; the suggestions in the answer sit two list
     * wrappers deep.
     */
    @Override
    public Observable<List<BookSearchSmartTipBean>> getSmartTips(
            String keyword, String book_ids) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .searchMatch(keyword, book_ids).map(BookSearchModel::extractSmartTips);
    }


    /**
     * Reads data.list.list, the inner list of the doubly nested ListResponse.
     */
    private static List extractSmartTips(BaseResponse<ListResponse<ListResponse<List<BookSearchSmartTipBean>>>> response) throws Exception {
        return response.data.list.list;
    }

    /**
     * size and page are forwarded as given; the books are unwrapped the same two levels as the
     * suggestions.
     */
    @Override
    public Observable<List<BookInfoBean>> searchBooks(
            String keyword, String book_ids, int size, int page) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .searchBooks(keyword, book_ids, size, page)
                .map(BookSearchModel::extractSearchBooks);
    }

    private static List extractSearchBooks(BaseResponse<ListResponse<ListResponse<List<BookInfoBean>>>> response) throws Exception {
        return response.data.list.list;
    }

    @Override
    public Observable<BaseResponse> getHotSearch() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .deleteSearchHistory();
    }

    /**
     * bookId and name are forwarded to subscribeSearch, and the answer is returned unmapped.
     */
    @Override
    public Observable<BaseResponse> saveSearchHistory(String bookId,
                                                         String name) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .subscribeSearch(bookId, name);
    }

    /**
     * Unlike the search calls, getUserMatch wraps its books in only one ListResponse, so
     * extractBooks reads data.list.
     */
    @Override
    public Observable<List<BookInfoBean>> getRecommendBooks() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .getUserMatch().map(BookSearchModel::extractBooks);
    }

    private static List extractBooks(BaseResponse<ListResponse<List<BookInfoBean>>> response) throws Exception {
        return response.data.list;
    }
}
