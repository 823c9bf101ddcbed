/*
 * Declares the bookshelf contract: the model loads the shelf as CollBookBean items, banner ads, a
 * floating ad and a removal request. The view can show the shelf, an empty state, banners or a
 * floating ad, and can drop one book.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.CollBookBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Bookshelf: the user's books merged with the local ones, removal, and the shelf's banner and
 * floating ads.
 */
public interface BookrackContract {

    interface BookrackView extends IView {
        void showBookshelf(List<CollBookBean> books);

        void showEmptyState();

        void showBanners(List<BookInfoBean> banners);

        void showFloatingAd(AppAdBean ad);

        /**
         * Removes a single CollBookBean from what the view shows, separately from removeBook in
         * the model.
         */
        void removeCollBook(CollBookBean book);
    }

    interface BookrackModel extends IModel {
        Observable<List<CollBookBean>> getBookshelf();

        /**
         * Banner ads are requested with a String type and come back as BookInfoBean, while the
         * floating ad is keyed by APPAdType and comes back as an AppAdResponse.
         */
        Observable<List<BookInfoBean>> getBannerAds(String adType);

        Observable<AppAdResponse> getFloatingAd(APPAdType adType);

        Observable<BaseResponse> removeBook(String bookId);
    }
}
