/*
 * Loads one page of withdrawal records for the wallet view. loadWithdrawRecords runs the model
 * request on an IO thread, switches to the main thread and ties the request to the view's
 * lifecycle. A list that arrives goes to showRecords. On failure the view shows its load error
 * first, and then the shared error handler receives the throwable.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.mvp.contract.WithdrawRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyWalletWithdrawRecordPresenter extends BasePresenter<WithdrawRecordContract.MyWalletWithdrawRecordContractModel, WithdrawRecordContract.MyWalletWithdrawRecordModel> {
    /**
     * Each ErrorHandleSubscriber below is given this handler, so calling super.onError reports the
     * failure through it.
     */
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public MyWalletWithdrawRecordPresenter(WithdrawRecordContract.MyWalletWithdrawRecordContractModel model, WithdrawRecordContract.MyWalletWithdrawRecordModel rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the injected fields after the base cleanup means this presenter no longer
        // references the Application or the other shared objects once the screen is gone.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * page and pageSize go to the model unchanged. No range check happens here, so the model
     * decides how pages are numbered.
     */
    public void loadWithdrawRecords(int page, int pageSize) {
        mModel.getWithdrawRecordList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<WithdrawRecordBean>>(errorHandler) {
                    @Override
                    public void onNext(List<WithdrawRecordBean> records) {
                        showWithdrawRecords(records);
                    }

                    public void showWithdrawRecords(List<WithdrawRecordBean> records) {
                        mRootView.showRecords(records);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view switches to its error state before super.onError passes the
                        // throwable to the injected handler.
                        mRootView.showLoadError();
                        super.onError(e);
                    }
                });
    }
}
