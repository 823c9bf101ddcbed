/*
 * Loads one page of trading records on an IO thread and hands the list to the view on the main
 * thread. On failure, the shared error handler runs first and the view then shows its load-error
 * state.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.mvp.contract.TradingRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped presenter whose only request is loadRecords.
 */
@ActivityScope
public class TradingRecordPresenter extends BasePresenter<TradingRecordContract.TradingRecordModel, TradingRecordContract.TradingRecordView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public TradingRecordPresenter(TradingRecordContract.TradingRecordModel model, TradingRecordContract.TradingRecordView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadRecords(int page,int pageSize) {
        // The model takes pageSize first and page second, the reverse of this method's parameters.
        mModel.loadTradingRecords(pageSize,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                         // The raw item is cast to List<TradingRecordBean> with no check.
                         showRecords((List<TradingRecordBean>)o);
                    }

                    public void showRecords(List<TradingRecordBean> o) {
                        mRootView.showRecords(o);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared handler process the error before the view
                        // shows its error state.
                        super.onError(t);
                        mRootView.showLoadError();
                    }
                });
    }
}
