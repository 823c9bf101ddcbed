/*
 * Runs the withdrawal flow: loadGoods fills the view with goods, checkWithdraw gates a withdrawal
 * on the locally stored user record, and withdraw submits the chosen goods. When WeChat is not yet
 * bound, authWeChat fetches the profile through the UMeng share SDK. Its callback builds a
 * parameter map and posts it through the model, and success sets the stored flag so the next check
 * passes. Every request shows loading before it starts, hides it on success or failure, and is
 * tied to the view's lifecycle.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.GoodsBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.GoodsResponse;
import com.prinelio.friendread.mvp.contract.MyWalletWithdrawContract.MyWalletWithdrawContractModel;
import com.prinelio.friendread.mvp.contract.MyWalletWithdrawContract.MyWalletWithdrawModel;
import com.prinelio.friendread.utils.DeviceUtils2;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyWalletWithdrawPresenter extends BasePresenter<MyWalletWithdrawContractModel, MyWalletWithdrawModel> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyWalletWithdrawPresenter(MyWalletWithdrawContractModel model, MyWalletWithdrawModel rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * On success the view gets the goods before the loading indicator is hidden; on failure the
     * indicator is hidden before the error handler runs.
     */
    public void loadGoods() {
        mRootView.showLoading();
        mModel.getGoods()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<GoodsResponse>(mErrorHandler){

                    @Override
                    public void onNext(GoodsResponse response) {
                        showGoods(response);
                    }

                    private void showGoods (GoodsResponse response) {
                        mRootView.setGoods(response);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Checks run in a fixed order. With no stored user for the cached id it returns silently; an
     * is_wx other than 1 asks the view to bind WeChat; a false checkAlive shows the withdraw tip.
     * The WeChat info is fetched only when all three pass, and is_wx 1 with checkAlive false, for
     * example, stops at the tip.
     */
    public void checkWithdraw(GoodsBean goods, boolean checkAlive) {
        UserInfoBean userInfoBean = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        if (userInfoBean == null) {
            return;
        }
        // WeChat must be bound before a withdrawal
        if (1 != userInfoBean.getIs_wx()) {
            mRootView.showBindWeChat();
            return;
        }
        if (!checkAlive) {
            mRootView.showWithdrawTip();
            return;
        }
        loadWeChatInfo();
    }

    /**
     * Loading is hidden before the info reaches the view, and on failure before the error handler
     * runs.
     */
    private void loadWeChatInfo() {
        mRootView.showLoading();
        mModel.getWeChatInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<WeChatInfoBean>(mErrorHandler){

                    @Override
                    public void onNext(WeChatInfoBean bean) {
                        showWeChatInfo(bean);
                    }

                    private void showWeChatInfo (WeChatInfoBean bean) {
                        mRootView.hideLoading();
                        mRootView.setWeChatInfo(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * A null goods returns before any loading is shown; otherwise the model gets the goods id and
     * the fixed value 1.
     */
    public void withdraw(GoodsBean goods) {
        if (goods == null) {
            return;
        }
        mRootView.showLoading();
        mModel.withdraw(goods.getId(), 1)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<WithdrawRecordBean>(mErrorHandler){

                    @Override
                    public void onNext(WithdrawRecordBean bean) {
                        showWithdrawResult(bean);
                    }

                    private void showWithdrawResult(WithdrawRecordBean bean) {
                        mRootView.hideLoading();
                        mRootView.onWithdrawSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Turns on authorisation when fetching user info and applies that config to the UMShareAPI
     * instance for the Application. It then requests the platform profile from the current
     * foreground activity, and the result arrives in authListener.
     */
    public void authWeChat(SHARE_MEDIA media) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mApplication).setShareConfig(config);
        UMShareAPI.get(mApplication).getPlatformInfo(mAppManager.getCurrentActivity(), media, authListener);
    }

    /**
     * Only onComplete acts; errors and cancellations are ignored. No loading is shown before the
     * bind request, so the view needs no cleanup on those paths.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
            LogUtils.debugInfo("share", map.keySet().toString());
            // A key missing from the map gives null, and that null is placed into the parameter
            // map as it is.
            String uniqueId = map.get("unionid");
            String openId = map.get("openid");
            String userImg = map.get("profile_image_url");
            String userNick = map.get("name");
            String userSex = map.get("gender");
            // Any platform other than WEIXIN is sent as type 2.
            String type = media == SHARE_MEDIA.WEIXIN ? "1" : "2";
            buildWeChatBind(type, uniqueId, openId, userImg, userNick, userSex);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * On success the locally stored user gets is_wx 1 and is saved, so the next checkWithdraw
     * passes the binding step. When no stored user exists, that update is skipped but the success
     * message is still shown.
     */
    private void postWeChatBind(String type, Map<String, String> bindInfo) {
        mRootView.showLoading();
        mModel.bindWeChat(bindInfo)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler){

                    @Override
                    public void onNext(BaseResponse response) {
                        showBindResult(response);
                    }

                    private void showBindResult(BaseResponse response) {
                        mRootView.hideLoading();
                        UserInfoBean userInfoBean = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
                        if (userInfoBean != null) {
                            userInfoBean.setIs_wx(1);
                            DBManger.getInstance().saveUserInfo(userInfoBean);
                        }
                        mRootView.showMessage("绑定微信成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * Returns when the view has been released, so a late callback sends nothing. The gender field
     * becomes 1 only when the reported gender equals the fixed string compared here; any other
     * value, including null, gives 2.
     */
    private void buildWeChatBind(String type, String uniqueId, String openId, String userImg, String userNick, String userSex) {
        if (mRootView == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("unique_id", uniqueId);
        params.put("open_id", openId);
        params.put("user_nick", userNick);
        params.put("user_img", userImg);
        params.put("user_sex", TextUtils.equals(userSex, "男") ? "1" : "2");
        // device comes from DeviceUtils2, while register_source and source_id are fixed values.
        params.put("device", DeviceUtils2.getDevice());
        params.put("register_source", "ANDROID");
        params.put("source_id", "0");
        postWeChatBind(type, params);
    }
}
