/*
 * Loads the book list screen one page at a time, either for a genre or for a recommend module.
 * Both sources go through a single pipeline: io, then the main thread, tied to the view's
 * lifecycle, ending in showBooks or onLoadFail. Native list ads are loaded separately, through a
 * manager built on first use and dropped in onDestroy.
 */
package com.prinelio.friendread.mvp.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.NativeAdManager;
import com.prinelio.friendread.ad.NativeAdsPotListener;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.GenreBean;
import com.prinelio.friendread.mvp.contract.BookListContract;
import com.prinelio.friendread.mvp.ui.activity.BookListActivity;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Book list screen: a page of a genre's or a module's books, and the list's native ads.
 */
@ActivityScope
public class BookListPresenter extends BasePresenter<BookListContract.Model, BookListContract.View> {

    private RxErrorHandler errorHandler;
    /**
     * Built lazily in requestAds and kept for later calls.
     */
    private NativeAdManager adManager;

    public BookListPresenter(BookListContract.Model model, BookListContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    public void requestBooksByGenre(GenreBean genre, int pageIndex, int pageSize) {
        // Only the genre's category id is sent; the page arguments keep the order they arrive in.
        showPage(mModel.getBooksByGenre(genre.getCategory_id(), pageIndex, pageSize));
    }

    public void requestBooksByParams(String recommendId, int pageIndex, int pageSize) {
        // Same paging as the genre path, keyed by a recommend id instead.
        showPage(mModel.getBooksByRecommend(recommendId, pageIndex, pageSize));
    }

    public void requestAds(BookListActivity activity) {
        // With ads turned off, no manager is created and no request is made.
        if (!LoginCacheUtil.isAdEnabled()) return;
        if (adManager == null) {
            // The first activity passed in is kept for the manager's lifetime.
            adManager = new NativeAdManager(activity, APPAdType.LIST, new NativeAdsPotListener() {
                @Override
                public void onAdLoad(List<MultiItemEntity> adList) {
                    // An empty ad list is ignored, so the view is called only when there are ads
                    // to insert.
                    if (mRootView != null && !adList.isEmpty()) mRootView.onAdsLoaded(adList);
                }

                // Left empty, so ad failures are silent and the book list is not affected.
                @Override
                public void adError() {
                }
            });
        }
        // Called on every request, reusing the existing manager.
        adManager.loadAd(mRootView);
    }

    /**
     * Holds no page state of its own; the view decides how to merge or replace each page it
     * receives.
     */
    private void showPage(Observable<List<BookInfoBean>> page) {
        page.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(errorHandler) {
                @Override
                public void onNext(List<BookInfoBean> books) {
                    mRootView.showBooks(books);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    // Checks mRootView first because the error may arrive after the view has been
                    // cleared.
                    if (mRootView != null) mRootView.onLoadFail();
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        adManager = null;
    }
}
