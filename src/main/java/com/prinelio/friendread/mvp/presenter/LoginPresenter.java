/*
 * Drives phone-number and third-party login for the login screens. Phone login validates the
 * number, caches it, shows loading, then sends either an MD5-hashed password or an SMS code
 * through the model. Third-party login authorizes through the share SDK, whose listener turns the
 * profile into a request map for a map-based login. Each login that returns user data is saved
 * through LoginCacheUtil, and then the login-related activities are closed and refresh events are
 * posted. A confirmed SMS send starts a 60-second countdown that drives the view's button, and
 * every request here runs on the IO scheduler, is observed on the main thread and is bound to the
 * view's lifecycle.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.mvp.contract.LoginContract;
import com.prinelio.friendread.mvp.ui.activity.AccountActivity;
import com.prinelio.friendread.mvp.ui.login.LoginActivity;
import com.prinelio.friendread.mvp.ui.login.LoginCodeActivity;
import com.prinelio.friendread.mvp.ui.login.LoginInputPhoneActivity;
import com.prinelio.friendread.stats.EventKeys;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.DeviceUtils2;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.Md5Utils;
import com.prinelio.friendread.utils.RegexUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

// 登录页面的Presenter

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.LoginModel, LoginContract.LoginView> {
    /**
     * Collaborators used by the presenter: errorHandler feeds each ErrorHandleSubscriber,
     * appManager finds and closes activities, and application is the context for toasts and the
     * share API.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public LoginPresenter(LoginContract.LoginModel model, LoginContract.LoginView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter no longer holds the app context or the
        // activity manager.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    //region 账号登录

    /**
     * 手机号登录,密码或验证码
     */
    public void login(String account, String passwordOrCode, boolean useSMS) {
        // 验证
        boolean isValidAccount = isValidAccount(account);
        // isValidAccount has already shown its own snackbar, so a failed check just returns.
        if (!isValidAccount) return;

        // useSMS true is the password branch and shows the password message; useSMS false is the
        // code branch and shows the code message.
        if (TextUtils.isEmpty(passwordOrCode)) {
            if (useSMS) {
                ArmsUtils.snackbarText("密码不能为空");
            } else {
                ArmsUtils.snackbarText("验证码不能为空");
            }
            return;
        }
        // The view check comes after validation, so snackbars still appear without a view, but
        // nothing is cached or requested.
        if (mRootView == null) return;
        // The number is cached before the request, so it stays stored even if the login then
        // fails.
        LoginCacheUtil.setMobile(account);
        mRootView.showLoading();
        if (useSMS) {
            loginByPassword(account, passwordOrCode);
        } else {
            loginByCode(account, passwordOrCode);
        }
    }

    /**
     * 手机号/密码登录
     */
    private void loginByPassword(String account, String password) {
        // Only the MD5 digest is sent to the server, while the password as typed stays captured
        // for the cache call below.
        String encryptPassword = Md5Utils.md5(password);
        mModel.loginByPassword(account, encryptPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> userInfoBeanBaseResponse) {
                        onLoginResponse(userInfoBeanBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The base onError runs first so the error handler reports the failure,
                        // and the view may already be gone by then.
                        if (mRootView == null) return;
                        mRootView.hideLoading();
                    }

                    void onLoginResponse(BaseResponse<UserInfoBean> baseResponse) {
                        // Saves the user data, token, PASSWORD type and the password as typed,
                        // then hides loading and closes the login screens.
                        LoginCacheUtil.saveLoginInfo(baseResponse.data, baseResponse.token, LoginCacheUtil.LoginType.PASSWORD, password);
                        if (mRootView != null)
                            mRootView.hideLoading();
                        killLoginActivities();
                    }
                });
    }

    /**
     * 手机号/验证码登录
     */
    private void loginByCode(String account, String code) {
        // No inviter is sent on this path, so the model receives null along with the device id and
        // the fixed value "1".
        String inviterID = null;

        mModel.loginByCode(account, inviterID, code, DeviceUtils2.getDeviceId(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> userInfoBeanBaseResponse) {
                        onLoginResponse(userInfoBeanBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This handler does not call super, so the error handler is skipped and
                        // the throwable's message is toasted directly.
                        ArmsUtils.makeText(application, t.getMessage());
                        mRootView.hideLoading();
                    }

                    void onLoginResponse(BaseResponse<UserInfoBean> baseResponse) {
                        // Same success steps as the password path, but saved with the CODE type
                        // and no secret.
                        LoginCacheUtil.saveLoginInfo(baseResponse.data, baseResponse.token, LoginCacheUtil.LoginType.CODE);
                        if (mRootView != null)
                            mRootView.hideLoading();
                        killLoginActivities();
                    }
                });
    }
    //endregion

    //region 第三方登录

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A null result map means there is no profile to use, so the flow stops with a toast
            // and no request is sent.
            if (map == null) {
                ArmsUtils.makeText(application, "登录授权失败");
                return;
            }
            // 授权结果含令牌,只记录字段名
            LogUtils.debugInfo("share", map.keySet().toString());
            // type 1:微信 2:QQ
            String unionidKey = "unionid";
            // Each field is read by key, and a missing key yields null, which is still put into
            // the request map later.
            String unionid = map.get(unionidKey);
            String openid = map.get("openid");
            String iconurl = map.get("profile_image_url");
            String screenName = map.get("name");
            String sex = map.get("gender");
            //微信登录，SHARE_MEDIA.WEIXIN
            String type = share_media==SHARE_MEDIA.WEIXIN?"1":"2";
            submitThirdPartyLogin(type, unionid, openid, iconurl, screenName, sex);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Failures only log and toast, and since no loading is shown before authorization
            // there is nothing to hide.
            LogUtils.debugInfo("umAuthListener", throwable.getMessage());
            ArmsUtils.makeText(application, throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ArmsUtils.makeText(application, "登录授权取消");
        }
    };

    /**
     * 第三方登录
     */
    public void loginByThirdPartyPlatform(SHARE_MEDIA share_media) {
        // The config asks for authorization when fetching user info, and it must be set before
        // getPlatformInfo, which reports back through authListener.
        UMShareConfig cfg = new UMShareConfig();
        cfg.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(application).setShareConfig(cfg);
        // The current activity hosts the authorization, and the tracking call below runs at once
        // without waiting for the result.
        UMShareAPI.get(application).getPlatformInfo(appManager.getCurrentActivity(), share_media, authListener);
        // 跟踪统计
        trackLoginMean(share_media.getName());
    }

    //endregion

    //region 获取验证码

    /**
     * 发送短信验证码,发送成功后开始倒计时
     */
    public void sendSmsCode(String account) {
        boolean isValidAccount = isValidAccount(account);
        if (!isValidAccount) return;

        if (mRootView == null) return;
        mRootView.showLoading();
        mModel.sendSmsCode(account, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        onSmsSent(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the button is reset right away so the user can request a new
                        // code.
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.resetSmsButton();
                    }

                    void onSmsSent(BaseResponse baseResponse) {
                        ArmsUtils.snackbarText("短信发送成功");
                        // The countdown starts only after the server confirms the send.
                        startCountdown(60);
                        mRootView.hideLoading();
                    }
                });
        // Tracking runs right after subscribing, whatever the outcome of the request.
        trackLoginPage();
    }

    /**
     * 倒计时剩余秒数
     */
    private static Long countdownRemaining(int max, Long aLong) throws Exception {
        // Turns the tick index into seconds left; with max 60, ticks 0 to 59 give 60 down to 1.
        return max - aLong;
    }

    /**
     * 倒计时开始
     *
     * @param maxCount 倒计时最大数值
     */
    public void startCountdown(int maxCount) {
        // interval(0, 1s) emits 0 at once and then one value per second, and take(maxCount) stops
        // after maxCount values, after which onComplete resets the button.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(maxCount)
                .map(aLong -> countdownRemaining(maxCount, aLong))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long aLong) {
                        onTick(aLong);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors skip super and only reset the button.
                        mRootView.resetSmsButton();
                    }

                    @Override
                    public void onComplete() {
                        mRootView.resetSmsButton();
                    }

                    void onTick(Long aLong) {
                        // The final value 1 resets the button instead of being displayed, so with
                        // 60 the view shows 60 down to 2, and onComplete then resets it again.
                        if (aLong < 2) {
                            mRootView.resetSmsButton();
                            return;
                        }
                        mRootView.updateCountdown(aLong);
                    }
                });
    }
    //endregion

    //region 辅助方法

    private boolean isValidAccount(String account) {
        // Null and empty both fail here, and a non-empty value must also pass
        // RegexUtils.isPhoneNumber.
        if (TextUtils.isEmpty(account)) {
            ArmsUtils.snackbarText("账号不能为空");
            return false;
        }
        if (!RegexUtils.isPhoneNumber(account)) {
            ArmsUtils.snackbarText("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void submitThirdPartyLogin(String type, String uid, String openid, String userHeadImg,
                                       String nick, String sex) {
        // Without a view the profile is dropped and no request is made.
        if (mRootView == null)
            return;
        mRootView.showLoading();
        Map<String, String> userMap = new HashMap<>();
        userMap.put("type", type);
        userMap.put("unique_id", uid);
        userMap.put("open_id", openid);
        userMap.put("user_nick", nick);
        userMap.put("user_img", userHeadImg);
        // Only the exact value "男" maps to "1"; any other gender, including null, becomes "2".
        userMap.put("user_sex", TextUtils.equals(sex, "男") ? "1" : "2");
        userMap.put("device", DeviceUtils2.getDeviceId());
        userMap.put("register_source", "ANDROID");
        userMap.put("source_id", "0");
        // The same map is sent to the model and, if no account exists, is reused as the bind-phone
        // route parameters.
        loginWithUserMap(userMap);
    }

    /**
     * The map must be a HashMap because it is cast for the route extras when no account is found.
     */
    public void loginWithUserMap(final Map<String, String> userMap) {
        mModel.loginWithMap(userMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfoBean> userInfoBeanBaseResponse) {
                        onThirdPartyResponse(userInfoBeanBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    void onThirdPartyResponse(BaseResponse<UserInfoBean> baseResponse) {
                        mRootView.hideLoading();
                        // Null data means no account exists for this third-party identity, so the
                        // route opens in bind-phone mode with the original map and nothing is
                        // saved.
                        if (baseResponse.data == null) {
                            //用户不存在,跳转到“绑定手机”页面
                            ARouter.getInstance().build("/tingshuo/activity/login")
                                    .withBoolean("k_bind_phone", true)
                                    .withSerializable("k_params", (HashMap<String, String>) userMap)
                                    .navigation();
                        } else {
                            //用户已存在,直接登录
                            LoginCacheUtil.saveLoginInfo(baseResponse.data, baseResponse.token, LoginCacheUtil.LoginType.OTHER);
                            if (mRootView != null)
                                mRootView.hideLoading();
                            killLoginActivities();
                        }
                    }
                });
    }

    /**
     * 登录成功,关闭登录相关页面
     */
    private void killLoginActivities() {
        // Closes each login-related activity class, then posts events so other screens refresh the
        // bound phone and the user info.
        appManager.killActivity(LoginActivity.class);
        appManager.killActivity(LoginCodeActivity.class);
        appManager.killActivity(LoginInputPhoneActivity.class);
        appManager.killActivity(AccountActivity.class);
        EventBus.getDefault().post(new EventBusTags.BindPhoneEvent());
        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
    }

    //endregion

    //region 埋点
    private void trackLoginPage() {
        Map<String, String> properties = new HashMap<>();
        properties.put("code", "2202");
        // Records the class name of the activity on top at the moment of the SMS request.
        properties.put("page", appManager.getTopActivity().getClass().getName());
        ReportHelper.getInstance().trackEvent(EventKeys.loginGetsmsClick, properties);
    }

    /**
     * Receives the platform name from SHARE_MEDIA.getName() in loginByThirdPartyPlatform.
     */
    private void trackLoginMean(String mean) {
        Map<String, String> properties = new HashMap<>();
        properties.put("code", "2204");
        properties.put("type", mean);
        ReportHelper.getInstance().trackEvent("login_mean_click", properties);
    }

    //endregion

}
