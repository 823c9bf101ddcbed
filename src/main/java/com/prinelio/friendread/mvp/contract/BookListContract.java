/*
 * Declares a paged book list that loads either by genre id or by recommendation id. Both model
 * calls take the page index and then the page size, and the view receives books, a failure
 * callback, and ads as MultiItemEntity items separate from the books.
 */
package com.prinelio.friendread.mvp.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 书单: a genre's books or a recommendation module's books, page by page, with native ads.
 */
public interface BookListContract {

    interface View extends IView {
        void showBooks(List<BookInfoBean> books);

        void onLoadFail();

        void onAdsLoaded(List<MultiItemEntity> ads);
    }

    interface Model extends IModel {
        /**
         * The argument order is pageIndex then pageSize, which is the reverse of the
         * size-then-page order in BookReviewsContract.
         */
        Observable<List<BookInfoBean>> getBooksByGenre(String categoryId, int pageIndex, int pageSize);

        Observable<List<BookInfoBean>> getBooksByRecommend(String recommendId, int pageIndex, int pageSize);
    }
}
