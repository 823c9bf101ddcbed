/*
 * Loads the classify screen's list of classes once per call, on io, and delivers it on the main
 * thread tied to the view's lifecycle. A failure runs the shared error handler, then switches the
 * view to its load-error state.
 */
package com.prinelio.friendread.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BookClassBean;
import com.prinelio.friendread.mvp.contract.BookClassifyContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Classify screen: loads the tabs and their genres.
 */
@ActivityScope
public class BookClassifyPresenter extends BasePresenter<BookClassifyContract.BookClassifyModel, BookClassifyContract.BookClassifyView> {

    private RxErrorHandler errorHandler;

    public BookClassifyPresenter(BookClassifyContract.BookClassifyModel model, BookClassifyContract.BookClassifyView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    public void loadClassifies() {
        mModel.getClassifies()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
              .subscribe(new ErrorHandleSubscriber<List<BookClassBean>>(errorHandler) {
                  @Override
                  public void onNext(List<BookClassBean> data) {
                      // The whole list is handed over in one piece, with no paging.
                      mRootView.showClassifies(data);
                  }

                  @Override
                  public void onError(Throwable t) {
                      super.onError(t);
                      // Unlike onNext, this checks mRootView first, so nothing is called on a
                      // cleared view.
                      if (mRootView != null) mRootView.showLoadError();
                  }
              });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown; the presenter is not expected to load again after this.
        errorHandler = null;
    }
}
