/*
 * Drives unbinding of a third-party login from the account screen. It shows loading, calls the
 * model on an io thread, and handles the result on the main thread, tied to the view's lifecycle.
 * On success the view learns which type was untied and a UserInfoEvent goes out on the default
 * EventBus; on failure a fixed message is shown. The four collaborators are not set by the
 * constructor and are released in onDestroy.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.mvp.contract.AccountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Account manager: unbinds WeChat or QQ; Mine reloads the user after it.
 */
@ActivityScope
public class AccountPresenter extends BasePresenter<AccountContract.AccountModel, AccountContract.AccountView> {
    /**
     * Package-private and never assigned in the constructor. It must be filled in before
     * untieAccount runs, because every ErrorHandleSubscriber here is built with it.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public AccountPresenter(AccountContract.AccountModel model, AccountContract.AccountView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped only after the base class has finished its own teardown.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void untieAccount(String type) {
        mRootView.showLoading();
        // Work is subscribed on io and observed on the main thread. bindToLifecycle ends the
        // stream with the view, so callbacks do not arrive after the screen is gone.
        mModel.untieAccount(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.hideLoading();
                        mRootView.onUntied(type);
                        // Posted only after the view has been updated, and only on success.
                        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler runs first; then the local UI hides loading and
                        // reports the failure.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.showMessage("解绑失败");
                    }
                });
    }
}
