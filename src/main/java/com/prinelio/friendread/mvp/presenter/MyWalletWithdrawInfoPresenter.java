/*
 * Holds only the injected collaborators for the withdraw info screen and passes the model and view
 * to the base presenter; it makes no requests of its own.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.mvp.contract.WithdrawInfoContract.MyWalletWithdrawInfoContractModel;
import com.prinelio.friendread.mvp.contract.WithdrawInfoContract.MyWalletWithdrawInfoModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyWalletWithdrawInfoPresenter extends BasePresenter<MyWalletWithdrawInfoContractModel, MyWalletWithdrawInfoModel> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyWalletWithdrawInfoPresenter(MyWalletWithdrawInfoContractModel model, MyWalletWithdrawInfoModel rootView) {
        super(model, rootView);
    }

    /**
     * Releases the injected references after the base teardown, the only work this presenter does
     * beyond construction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }
}
