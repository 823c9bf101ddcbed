/*
 * Validates and submits a book rating with a comment, then closes the screen on success.
 * submitScore rejects an empty comment or a non-positive score with a message. Otherwise it shows
 * loading, sends the request on the io scheduler and handles the reply on the main thread. The
 * subscription is bound to the view's lifecycle, so it is disposed when that lifecycle ends.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.BookScoreContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class BookScorePresenter extends BasePresenter<BookScoreContract.Model, BookScoreContract.View> {

    /**
     * Passed to each ErrorHandleSubscriber so failed requests go through its shared error
     * handling; it is set to null in onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager  appManager;

    public BookScorePresenter(BookScoreContract.Model model, BookScoreContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

    /**
     * 提交评分
     */
    public void submitScore(String book_id, String comment, float score) {
        if (TextUtils.isEmpty(comment)) {
            mRootView.showMessage("评论内容不能为空！");
            return;
        }
        // A score of zero or below means no rating was picked. A score of 3.5 passes this check
        // and reaches the model as 7.0.
        if (score <= 0) {
            mRootView.showMessage("先给个评分吧！");
            return;
        }
        mRootView.showLoading();
        // 提交前评分乘以 2
        mModel.submitBookScore(book_id,comment,score * 2)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber(errorHandler) {
                  @Override
                  public void onNext(Object data) {
                      onSubmitSuccess((BaseResponse) data);
                  }

                  // Success hides loading and finishes the view; the response body itself is not
                  // read.
                  public void onSubmitSuccess(BaseResponse data) {
                      mRootView.hideLoading();
                      mRootView.killMyself();
                  }

                  @Override
                  public void onError(Throwable t) {
                      // super.onError runs the shared error handling first, and then loading is
                      // hidden. The view stays open, so the same comment and score can be
                      // submitted again.
                      super.onError(t);
                      mRootView.hideLoading();
                  }
              });
    }

}
