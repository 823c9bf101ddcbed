/*
 * Runs the reading-history screen: it loads records a page at a time and clears them.
 * loadReadingRecords fetches one page from the model and passes the list to showRecords, or shows
 * a load error. loadReadingData shows a loading indicator and asks the model to clear the stored
 * records. It then hides the indicator and calls reload so the view fetches its list again. On
 * failure it only hides the indicator and reports the error. Both calls run on an IO thread,
 * deliver on the main thread and are bound to the view's lifecycle.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.mvp.contract.ReadingRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ReadingRecordPresenter extends BasePresenter<ReadingRecordContract.ReadingRecordContractModel, ReadingRecordContract.ReadingRecordView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ReadingRecordPresenter(ReadingRecordContract.ReadingRecordContractModel model, ReadingRecordContract.ReadingRecordView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * page and pageSize go to the model unchanged. This presenter keeps no page counter, so the
     * caller tracks which page comes next.
     */
    public void loadReadingRecords(int page, int pageSize) {
        mModel.getReadingRecords(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookRecordBean>>(errorHandler) {
                    @Override
                    public void onNext(List<BookRecordBean> records) {
                        showReadingRecords(records);
                    }

                    public void showReadingRecords(List<BookRecordBean> records) {
                        mRootView.showRecords(records);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error handler reports the failure first, and then the view switches
                        // to its error state.
                        mRootView.showLoadError();
                    }
                });
    }

    public void loadReadingData() {
        // The indicator is shown before subscribing so it stays up for the whole clear request.
        // Both outcomes below hide it again.
        mRootView.showLoading();
        mModel.clearReadingRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse reps) {
                        onReadingDataLoaded(reps);
                    }

                    public void onReadingDataLoaded(BaseResponse reps) {
                        mRootView.hideLoading();
                        // reload comes only after hideLoading. The BaseResponse content is not
                        // checked, so any emitted response triggers the reload.
                        mRootView.reload();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is hidden before super.onError so it is gone by the time
                        // the error handler reports. reload is skipped, so the view keeps the
                        // records it was showing.
                        mRootView.hideLoading();
                        super.onError(e);
                    }
                });
    }
}
