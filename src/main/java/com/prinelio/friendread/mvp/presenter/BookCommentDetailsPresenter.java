/*
 * Presents one comment together with its paged replies, and lets the user praise or reply. All
 * three actions go through the same private request helper. That helper runs the call on io,
 * delivers the result on the main thread tied to the view, sends any exception from a success
 * callback to the error path, and runs an optional fallback on failure. Praising or replying does
 * not change local state; it asks the view to reload.
 */
package com.prinelio.friendread.mvp.presenter;

import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.mvp.contract.BookCommentDetailsContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Comment details: the comment and its replies, praise and replies.
 */
@ActivityScope
public class BookCommentDetailsPresenter extends BasePresenter<BookCommentDetailsContract.BookCommentDetailsModel, BookCommentDetailsContract.BookCommentDetailsView> {

    private RxErrorHandler errorHandler;

    public BookCommentDetailsPresenter(BookCommentDetailsContract.BookCommentDetailsModel model,
                                       BookCommentDetailsContract.BookCommentDetailsView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    /** The first page also brings the comment itself up to date. */
    public void loadReplies(BookCommentBean comment, int pageIndex, int pageSize) {
        // The model takes pageSize before pageIndex, the reverse of this method's parameters. Page
        // 2 of size 10 is passed as (…, 10, 2).
        request(mModel.getCommentDetails(comment.getBook_id(), comment.getId(), pageSize, pageIndex), data -> {
            // A null comment info leaves the header as it is. The reply list is shown on every
            // page.
            if (pageIndex == 1 && data.getCommentInfo() != null) mRootView.showCommentDetail(data.getCommentInfo());
            mRootView.showComments(data.getReplyInfo());
        }, () -> mRootView.showLoadError());
    }

    /** The praise shows once the comment and its replies reload. */
    public void praiseComment(String bookId, String commentId) {
        // No fallback is given, so a failed praise reaches only the shared error handler.
        request(mModel.praiseComment(bookId, commentId), data -> mRootView.reloadComments(), null);
    }

    public void replyComment(String content, BookCommentBean comment, String author) {
        // TextUtils.isEmpty treats null and "" alike, so both are refused before any request is
        // made.
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("评论内容不能为空！");
            return;
        }
        request(mModel.replyComment(comment.getBook_id(), comment.getId(), content, author),
                data -> mRootView.reloadComments(), null);
    }

    /**
     * Common pipeline shared by all three actions. onError may be null, and then failures are left
     * to the shared handler.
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
                          // Calls this subscriber's own onError, so a throwing callback takes the
                          // same path as a network failure.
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
