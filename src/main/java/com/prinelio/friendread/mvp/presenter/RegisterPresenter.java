/*
 * Validates phone, SMS code and password input for sign-up and sends it to the model. sendSmsCode
 * checks the phone and requests a code; after a successful send it starts a 60-second countdown
 * that reports each remaining second to the view. register checks all three fields, hashes the
 * password with MD5 and submits them. Each check shows its own snackbar and stops the call before
 * any loading indicator or request. Network calls run on an IO thread and are bound to the view's
 * lifecycle, while the countdown is unbound and checks for a released view.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.RegisterContract;
import com.prinelio.friendread.utils.Md5Utils;
import com.prinelio.friendread.utils.RegexUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterContractModel, RegisterContract.RegisterView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public RegisterPresenter(RegisterContract.RegisterContractModel model, RegisterContract.RegisterView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the injected references lets the destroyed screen's presenter stop holding the
        // Application and the other shared objects.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * isRegister picks the second argument sent with the code request: "2" when true and "1" when
     * false.
     */
    public void sendSmsCode(String phone, boolean isRegister) {
        if (!checkPhone(phone))
            return;

        // The indicator is shown only after validation passes, so a rejected phone never leaves it
        // up.
        mRootView.showLoading();
        mModel.requestSmsCode(phone, isRegister ? "2" : "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse reps) {
                        onSmsSent(reps);
                    }

                    public void onSmsSent(BaseResponse reps) {
                        ArmsUtils.snackbarText("短信发送成功");
                        // The countdown starts only on a successful send, before the indicator is
                        // hidden. A failed request never starts it.
                        startCountdown();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.hideLoading();
                        // onCodeCountdownFinish is sent on failure even though no countdown was
                        // started.
                        mRootView.onCodeCountdownFinish();
                    }
                });
    }

    public void register(String phone, String smsCode, String passwd) {
        if (!checkPhone(phone))
            return;

        // The code is checked after the phone and before the password, so only the first failing
        // field's message appears. Its content is not validated beyond being non-empty.
        if (TextUtils.isEmpty(smsCode)) {
            ArmsUtils.snackbarText("验证码未填写");
            return;
        }

        if (!checkPassword(passwd))
            return;

        mRootView.showLoading();
        // Only the MD5 digest of the password reaches the model. The phone and SMS code go
        // unchanged, and the last argument is fixed at "2".
        String passwordMD5 = Md5Utils.md5(passwd);
        mModel.submitRegistration(phone, passwordMD5, smsCode, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse reps) {
                        onRegistered(reps);
                    }

                    public void onRegistered(BaseResponse reps) {
                        mRootView.hideLoading();
                        mRootView.onRegisterSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure only the indicator is hidden. onRegisterSuccess is not
                        // called, so the view stays on the form.
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Turns the interval's tick index into seconds left. Tick 0 gives 60 and tick 59 gives 1.
     */
    private static Long toCountdown(Long num) throws Exception {
        return 60L - num;
    }

    private void startCountdown() {
        // interval(0, 1 s) fires at once and then every second, and take(60) stops after 60 ticks.
        // The view therefore sees 60 down to 1 and never 0.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .map(num -> toCountdown(num))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long num) {
                        showCountdown(num);
                    }

                    public void showCountdown(Long num) {
                        if (mRootView != null) {
                            mRootView.onCodeCountdown(num);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called, so countdown errors never reach the error
                        // handler. The view is only told the countdown finished.
                        if (mRootView != null) {
                            mRootView.onCodeCountdownFinish();
                        }
                    }
                });
    }

    /**
     * A null or empty phone is rejected first, then anything RegexUtils.isPhoneNumber refuses.
     * Each case shows its own message and returns false.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ArmsUtils.snackbarText("账号不能为空");
            return false;
        } else if (!RegexUtils.isPhoneNumber(phone)) {
            ArmsUtils.snackbarText("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private boolean checkPassword(String passwd) {
        if (TextUtils.isEmpty(passwd)) {
            ArmsUtils.snackbarText("密码不能为空");
            return false;
        } else if (passwd.length() < 6) {
            ArmsUtils.snackbarText("密码长度不能少于6位数");
            return false;
        }
        return true;
    }
}
