/*
 * Drives the book details screen. Each refresh fires three separate requests: details, lock info
 * and "like" books. Shelving, buying, praising, replying and chapter paging use the same private
 * request helper. That helper runs on io, delivers on the main thread tied to the view, turns
 * callback exceptions into errors, and runs an optional fallback. The detail-page ad manager is
 * built on first use and kept until onDestroy.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.view.View;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdManager;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.contract.bookinfo.BookInfoModel;
import com.prinelio.friendread.mvp.contract.bookinfo.BookInfoView;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Book details screen: details, lock state and "like" books on every refresh; shelf, purchase
 * and comment actions; the detail-page ad.
 */
@ActivityScope
public class BookInfoPresenter extends BasePresenter<BookInfoModel, BookInfoView> {

    private RxErrorHandler errorHandler;
    /**
     * Created lazily in loadAd and reused after that; cleared in onDestroy.
     */
    private AdManager adManager;

    public BookInfoPresenter(BookInfoModel model, BookInfoView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        adManager = null;
    }

    public void loadBookDetails(String bookId) {
        // The three requests neither wait for nor cancel one another. Only a failed details
        // request ends the refresh here; lock and like-book failures go only to the shared
        // handler.
        request(mModel.getBookDetails(bookId), data -> mRootView.showBookDetails(data), () -> mRootView.onRefreshDone());
        // The same lock data also goes to showLockInfo in loadChapters; this path uses
        // setLockInfo.
        request(mModel.getLockInfo(bookId), data -> mRootView.setLockInfo(data), null);
        request(mModel.getLikeBooks(bookId), data -> mRootView.showLikeBooks(data), null);
    }

    public void addToBookshelf(String bookId, String partId, String partPage) {
        request(mModel.addToBookshelf(bookId, partId, partPage), data -> mRootView.onAddedToShelf(), null);
    }

    public void buyBook(String bookId) {
        mRootView.showLoading();
        // doFinally hides the loading indicator on success, error or disposal. The null check
        // covers a view that has already been cleared.
        request(mModel.buyBook(bookId).doFinally(() -> {
            if (mRootView != null) mRootView.hideLoading();
        }), data -> mRootView.onBookPurchased(), null);
    }

    /** The praise count shows after the details reload. */
    public void praiseComment(String bookId, String commentId) {
        // Reloading the details re-runs all three refresh requests, not only the details.
        request(mModel.praiseComment(bookId, commentId), data -> loadBookDetails(bookId), null);
    }

    public void replyComment(String content, BookCommentBean comment) {
        // The reply is addressed to the comment's own author nick.
        request(mModel.replyComment(comment.getBook_id(), comment.getId(), content, comment.getUserNick()),
                data -> mRootView.onCommentSent(), null);
    }

    /** A page of the book's chapters (page from 1), and the lock that marks chapters past the free ones. */
    public void loadChapters(int pageSize, int page, String bookId) {
        // The whole chapter list is fetched and then sliced in memory. Example with 45 chapters
        // and pageSize 20: page 2 gives subList(20,40), page 3 gives (40,45), and page 4 gives
        // (45,45), which is empty. The slice is copied into a new ArrayList, so the view does not
        // keep a view of the full list.
        request(mModel.getChapters(bookId).map(chapters -> new ArrayList<>(chapters.subList(
                Math.min(chapters.size(), (page - 1) * pageSize), Math.min(chapters.size(), page * pageSize)))),
                data -> mRootView.showChapters(data), () -> mRootView.onLoadMoreError());
        // The lock info comes with each chapter page, so the view can mark chapters past the free
        // ones.
        request(mModel.getLockInfo(bookId), data -> mRootView.showLockInfo(data), null);
    }

    public void loadAd(Activity activity) {
        // With ads turned off, no manager is created and nothing is requested.
        if (!LoginCacheUtil.isAdEnabled()) return;
        // Only the first activity passed in is stored. Later calls reuse that manager and ignore
        // their own activity argument.
        if (adManager == null) {
            adManager = new AdManager(activity, APPAdType.DETAIL, new AdsPotListener() {
                @Override
                public void onAdLoad(View view) {
                    // The listener checks mRootView because the ad may report after the view has
                    // been cleared.
                    if (mRootView != null) mRootView.showADView(view);
                }

                @Override
                public void onClose() {
                    if (mRootView != null) mRootView.hideAd();
                }

                @Override
                public void adError() {
                    if (mRootView != null) mRootView.hideAd();
                }
            });
        }
        // Asks again on every call, including when the manager already exists.
        adManager.getAppAd(mRootView);
    }

    private <T> void request(Observable<T> source, Consumer<T> onNext, Runnable onError) {
        source.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber<T>(errorHandler) {
                  @Override
                  public void onNext(T data) {
                      try {
                          onNext.accept(data);
                      } catch (Exception e) {
                          onError(e);
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      // The fallback runs only if one was given and the view is still set. The
                      // shared handler has already run in super.onError.
                      if (onError != null && mRootView != null) onError.run();
                  }
              });
    }
}
