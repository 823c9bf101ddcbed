/*
 * Sends an invite code entered by the user to the model and tells the view when the call succeeds.
 * The request runs on the io scheduler, delivers on the main thread and is bound to the view's
 * lifecycle.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.InputInviteCodeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class InputInviteCodePresenter extends BasePresenter<InputInviteCodeContract.InputInviteCodeModel, InputInviteCodeContract.InputInviteCodeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public InputInviteCodePresenter(InputInviteCodeContract.InputInviteCodeModel model, InputInviteCodeContract.InputInviteCodeView view) {
        super(model, view);
    }

    /**
     * The code is sent without any check on its content. There is no onError override, so a
     * failure goes only to the injected error handler, and the view receives either
     * onSubmitSuccess or no call at all.
     */
    public void submitInviteCode(String inviteCode) {
        mModel.submitCode(inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        handleResponse(data);
                    }

                    public void handleResponse(BaseResponse response) {
                        mRootView.onSubmitSuccess();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
