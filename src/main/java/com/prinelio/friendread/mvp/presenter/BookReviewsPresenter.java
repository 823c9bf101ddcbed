/*
 * Presents a book's reviews page by page and lets the user praise or reply. Every call goes
 * through a private request helper: it subscribes on io, observes on the main thread, binds to the
 * view, routes callback exceptions to the error path, and runs an optional fallback. The four
 * collaborator fields are package-private, are not set by the constructor, and are nulled in
 * onDestroy.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.contract.BookReviewsContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * All reviews of a book: the pages of comments, praise and replies.
 */
@ActivityScope
public class BookReviewsPresenter extends BasePresenter<BookReviewsContract.Model, BookReviewsContract.View> {

    /**
     * Must be assigned before any request runs, because the helper passes it to every
     * ErrorHandleSubscriber.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public BookReviewsPresenter(BookReviewsContract.Model model, BookReviewsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        application = null;
        imageLoader = null;
        appManager = null;
    }

    public void getBookComments(String bookId, int page, int size) {
        // The model takes size before page, the reverse of this method. Page 3 of size 15 is
        // passed as (bookId, 15, 3).
        request(mModel.getBookComments(bookId, size, page), comments -> mRootView.showComments(comments),
                () -> mRootView.showLoadFailure());
    }

    /** The praise shows once the list reloads. */
    public void praiseComment(String bookId, String commentId) {
        // A failed praise reaches only the shared handler, because no fallback is given.
        request(mModel.praiseComment(bookId, commentId), data -> mRootView.onRefresh(), null);
    }

    public void replyComment(String content, BookCommentBean comment) {
        // Both null and "" are refused before any request is sent.
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("评论内容不能为空！");
            return;
        }
        // Sent as a review on the same book, with the comment's id and its author's nick
        // identifying what it replies to.
        request(mModel.submitBookReview(comment.getBook_id(), content, comment.getId(), comment.getUserNick()),
                data -> mRootView.onReplySuccess(), null);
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
                          // Goes to this subscriber's own onError, so the shared handler also sees
                          // exceptions thrown by callbacks.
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
