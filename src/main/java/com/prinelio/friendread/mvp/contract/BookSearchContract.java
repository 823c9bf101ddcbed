/*
 * Declares the search screen's contract: the model supplies hot words as a SearchRespose, smart
 * tips for a keyword and field, paged results, and recommended books. The view has matching
 * success callbacks, including the search content and the request type alongside the results, plus
 * separate error and stop-refresh callbacks for search and for smart-like loading.
 */
package com.prinelio.friendread.mvp.contract;

import android.view.View;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookSearchSmartTipBean;
import com.prinelio.friendread.bean.response.SearchRespose;

import java.util.List;

import io.reactivex.Observable;

/**
 * 搜索: hot words and history, smart tips, paged results, "smart like" books, book requests.
 */
public interface BookSearchContract {

    interface BookSearchView extends IView {
        void showSearchHints(SearchRespose searchRespose);

        void stopSmartLikeRefresh();

        void showSmartLikeBooks(List<BookInfoBean> bookInfoBeans);

        void stopSmartLikeRefreshOnError();

        /**
         * The search content is passed back with the tips, so the view knows which input they were
         * computed for.
         */
        void showSmartTips(List<BookSearchSmartTipBean> smartTips, String searchContent);

        void showSearchResults(List<BookInfoBean> results, String requestSearchType);

        void showSearchError();

        void retrySearch();

        void showAddBookDialog(String name, String author);

        /**
         * The parameter is an android.view.View, imported here, not the View interface of another
         * contract. clearAdView is the matching removal callback.
         */
        void loadAdViewSuccess(View view);

        void clearAdView();
    }

    interface BookSearchModel extends IModel {
        Observable<SearchRespose> getSearchResponse();

        Observable<List<BookSearchSmartTipBean>> getSmartTips(String keyword, String field);

        /**
         * Both smart tips and search take the keyword with a field, and search adds the page and
         * then the rows per page.
         */
        Observable<List<BookInfoBean>> searchBooks(String keyword, String field, int page, int rows);

        /** Clears the search history. */
        Observable<BaseResponse> getHotSearch();

        /** Asks for a book the search did not find. */
        Observable<BaseResponse> saveSearchHistory(String bookName, String author);

        Observable<List<BookInfoBean>> getRecommendBooks();
    }
}
