/*
 * Declares the ranking roles: getRankings emits the ranking tabs for showRankings, and
 * getRankingBooks emits one page of a ranking's books for showBookList.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 排行榜: the ranking tabs, and a ranking's books page by page.
 */
public interface RankingListContract {

    interface RankingListView extends IView {
        void showRankings(List<RankingBean> rankings);

        void showBookList(List<BookInfoBean> books);

        void showEmptyView();
    }

    interface RankingListContractModel extends IModel {
        /**
         * Paging is by page number and page size; the third int, from, is passed through as given.
         */
        Observable<List<BookInfoBean>> getRankingBooks(int page, int pageSize, int from);

        Observable<List<RankingBean>> getRankings();
    }
}
