/*
 * Drives the "mine" screen. loadData starts three independent model requests (user info, user key
 * and income) on the io scheduler, delivers each result on the main thread, and stops them when
 * the view's lifecycle ends. Each result goes to the view, to LoginCacheUtil or to the userKey
 * field. loadMineAd builds an AdManager once and passes its load and close events to the view.
 * refreshConfig refetches the client config only when the cached copy is missing or stale.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdManager;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.contract.MineContract.MineContractModel;
import com.prinelio.friendread.mvp.contract.MineContract.MineView;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Holds the last fetched user key and a lazily created ad manager between calls.
 */
@FragmentScope
public class MinePresenter extends BasePresenter<MineContractModel, MineView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Stays null until the getUserKey request emits; each later emission overwrites it.
     */
    private String userKey;
    /**
     * Created on the first loadMineAd call that gets past the ad switch, then reused, so an
     * Activity passed on a later call is not used to build it.
     */
    AdManager mAdManager;

    @Inject
    public MinePresenter(MineContractModel model, MineView rootView) {
        super(model, rootView);
    }

    /**
     * The base teardown runs first, and then the injected references are cleared so the presenter
     * holds no Application or AppManager after destruction.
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
     * The three requests run in parallel with no order between them, so the view may get user info
     * before or after the user key and income are stored.
     */
    public void loadData() {
        loadUserInfo();
        loadUserKey();
        loadTotalIncome();
    }

    private void loadUserKey() {
        mModel.getUserKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String bean) {
                        saveUserKey(bean);
                    }

                    private void saveUserKey(String userKey) {
                        MinePresenter.this.userKey = userKey;
                    }
                });
    }

    /**
     * Returns null until the user key request has succeeded, so a caller that runs right after
     * loadData may still see null.
     */
    public String getUserKey() {
        return userKey;
    }

    /**
     * On failure the error handler is told first, and then the view is fed the locally stored user
     * info so it does not stay empty.
     */
    private void loadUserInfo() {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfoBean>(mErrorHandler){

                    @Override
                    public void onNext(UserInfoBean bean) {
                        showUserInfo(bean);
                    }

                    private void showUserInfo(UserInfoBean bean) {
                        mRootView.showUserInfo(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // fall back to the locally stored user info
                        UserInfoBean userInfo = DBManger.getInstance()
                                .getUserInfo(LoginCacheUtil.getUserId());
                        // The stored record can be null when none exists for the cached user id,
                        // as the null check in the withdraw presenter allows, and it is passed to
                        // the view as it is.
                        mRootView.showUserInfo(userInfo);
                    }
                });
    }

    /**
     * Writes only to LoginCacheUtil and never calls the view.
     */
    private void loadTotalIncome () {
        mModel.getIncome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<ArrayList<Double>>>(mErrorHandler){

                    @Override
                    public void onNext(BaseResponse<ArrayList<Double>> response) {
                        sumIncome(response);
                    }

                    // Sums the per-type unread counts, as the message centre does, and truncates
                    // the total toward zero before storing it as the unread count that the message
                    // row's dot follows. For example, 0.5 + 1.75 = 2.25 is saved as 2, and an
                    // empty list saves 0.
                    private void sumIncome (BaseResponse<ArrayList<Double>> response) {
                        double income = 0;
                        for (Double data : response.data) {
                            income += data;
                        }
                        LoginCacheUtil.setUnreadMessageCount((int) income);
                    }

                    // Failures are dropped silently, and the previously stored count stays as it
                    // was.
                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Does nothing when ads are switched off in the login cache; otherwise asks the manager, new
     * or reused, to load an ad for the current view.
     */
    public void loadMineAd(Activity activity) {
        if (!LoginCacheUtil.isAdEnabled()) {
            return;
        }
        if (mAdManager == null) {
            mAdManager = new AdManager(activity, APPAdType.MINE, new AdsPotListener() {
                @Override
                public void onAdLoad(View adView) {
                    // The view change is posted to the main looper, so it runs on the UI thread
                    // whichever thread delivers the callback; the post runs later, which is why
                    // showAd checks the view again.
                    new Handler(Looper.getMainLooper()).post(()-> showAd(adView));
                }

                private void showAd (View adView) {
                    // The view is null once the presenter is destroyed, so a late ad is dropped
                    // instead of added.
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.addAdView(adView);
                }

                @Override
                public void onClose() {
                    if (mRootView == null) {
                        return;
                    }
                    mRootView.removeAdView();
                }

                @Override
                public void adError() {

                }
            });
        }
        // With a released view the manager is still created, but no ad request is made.
        if (mRootView != null) {
            mAdManager.getAppAd(mRootView);
        }
    }

    public void refreshConfig() {
        ConfigBean config = LoginCacheUtil.getClientConfig();
        // reload the config when none is cached or the cached one is older than a day
        if (config == null || System.currentTimeMillis() - config.getUpdateTime() > 86400000L) {
            // 86400000 ms is 24 × 60 × 60 × 1000, one day: a config stamped at 10:00 is still
            // reused by a call at 09:59 the next day and refetched by a call at 10:01.
            mModel.getClientConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<ConfigBean>(mErrorHandler){

                        @Override
                        public void onNext(ConfigBean bean) {
                            saveConfig(bean);
                        }

                        // The update time is stamped here on receipt and not taken from the
                        // server, so the one-day window counts from this save; the view is told to
                        // show the QQ group only after the new config is cached.
                        private void saveConfig (ConfigBean config) {
                            config.setUpdateTime(System.currentTimeMillis());
                            LoginCacheUtil.setClientConfig(config);
                            mRootView.showQqGroup();
                        }

                        // A failed fetch leaves the cached config and its stamp untouched, so the
                        // next refreshConfig call tries again.
                        @Override
                        public void onError(Throwable t) {
                        }
                    });
        }
    }
}
