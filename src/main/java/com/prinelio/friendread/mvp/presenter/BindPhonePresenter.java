/*
 * Handles the two steps of binding a phone: requesting an SMS code, then submitting the phone
 * number with that code. Both requests run on io, return on the main thread and are tied to the
 * view's lifecycle. The error handler is passed in through the constructor and cleared in
 * onDestroy.
 */
package com.prinelio.friendread.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.BindPhoneContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Bind phone: sends the code and binds the phone; the view acts on the server's message.
 */
@ActivityScope
public class BindPhonePresenter extends BasePresenter<BindPhoneContract.BindPhoneModel, BindPhoneContract.BindPhoneView> {

    private RxErrorHandler errorHandler;

    public BindPhonePresenter(BindPhoneContract.BindPhoneModel model, BindPhoneContract.BindPhoneView rootView,
                              RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }

    /**
     * No loading indicator and no onError override here, so a failed send reaches only the shared
     * error handler, and the view never hears of it.
     */
    public void sendCode(String phone) {
        mModel.sendCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.onSendCodeSuccess();
                    }
                });
    }

    public void bindPhone(String phone, String code) {
        // The map keys "mobile" and "sms_code" are the request field names. The values are passed
        // unchanged, so empty or null input is sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("sms_code", code);
        mRootView.showLoading();
        mModel.bindPhone(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mRootView.hideLoading();
                        // The view gets text in both cases: the server's own msg on success, or
                        // the fixed failure text from onError. It has to interpret that text
                        // itself.
                        mRootView.onBindResult(baseResponse.msg);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared handler runs before the loading indicator is hidden and the
                        // failure text is passed to the view.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.onBindResult("绑定失败");
                    }
                });
    }
}
