/*
 * Drives the "you may also like" screen. It loads the recommended books, reports whether the
 * current book is on the shelf, and adds or removes it on request. Requests use a private helper:
 * io, main thread, tied to the view, callback exceptions turned into errors, plus an optional
 * fallback. The shelf check is a synchronous database read and does not go through that helper.
 */
package com.prinelio.friendread.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.mvp.contract.BookRecommendContract;
import com.prinelio.friendread.utils.NotificationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * "You may also like" after a book: the books, and the book's place on the shelf. A book newly
 * shelved while notifications are off prompts to turn them on, so its updates can reach the user.
 */
@ActivityScope
public class BookRecommendPresenter extends BasePresenter<BookRecommendContract.Model, BookRecommendContract.View> {

    private RxErrorHandler errorHandler;

    public BookRecommendPresenter(BookRecommendContract.Model model, BookRecommendContract.View rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    public void loadRecommendBooks(String bookId) {
        // A failure runs the shared handler and then onLoadFail.
        request(mModel.getRecommendBooks(bookId), books -> mRootView.showBooks(books), () -> mRootView.onLoadFail());
    }

    public int queryCollectCount(String bookId) {
        // Runs on the caller's thread and returns 0 or 1. It does not go through the Rx pipeline.
        return mModel.queryCollectCount(bookId);
    }

    /** A failed change flips the toggle back. */
    public void setCollected(String bookId, boolean collected) {
        if (collected) {
            // The notification check happens only after the server confirms the add. A failure
            // skips the check and runs the fallback.
            request(mModel.addToShelf(bookId), data -> {
                if (!NotificationUtils.isEnabled()) mRootView.showNotificationDialog();
            }, () -> mRootView.toggleCollect());
        } else {
            // A successful removal needs no further UI work; the model has already deleted the
            // local record.
            request(mModel.removeFromShelf(bookId), data -> {
            }, () -> mRootView.toggleCollect());
        }
    }

    /**
     * Common pipeline. A null onError leaves failures to the shared handler alone.
     */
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
                          // Sends the exception to this subscriber's own onError, so a throwing
                          // callback also reverts the toggle.
                          onError(e);
                      }
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      if (onError != null && mRootView != null) onError.run();
                  }
              });
    }
}
