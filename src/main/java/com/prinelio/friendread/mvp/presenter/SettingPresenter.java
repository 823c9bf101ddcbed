/*
 * Backs the settings screen with two actions: resetting the stored login and clearing cached
 * files. loadUserInfo fetches the user info, calls the model's logout and keeps the user info
 * response. It wipes the stored login, saves the fetched user and token as a device-id login, and
 * posts EventBus events; on failure it only wipes the login. clearCache empties Glide's disk cache
 * and the app cache directory on an IO thread without reporting back.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.app.AppDirs;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.mvp.contract.SettingContract;
import com.prinelio.friendread.utils.FileUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class SettingPresenter extends BasePresenter<SettingContract.SettingModel, SettingContract.SettingView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public SettingPresenter(SettingContract.SettingModel model, SettingContract.SettingView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadUserInfo() {
        mRootView.showLoading();
        mModel.loadUserInfo()
                .flatMap(userInfoResponse -> {
                    return followUp(userInfoResponse);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        onUserInfoLoaded(response);
                    }

                    // The raw BaseResponse from onNext is treated here as carrying a UserInfoBean,
                    // and its data and token are read from it.
                    public void onUserInfoLoaded(BaseResponse<UserInfoBean> reps) {
                        mRootView.hideLoading();
                        // Clearing happens before saving. In the reverse order, the newly saved
                        // login would be wiped at once.
                        clearLoginCache();
                        LoginCacheUtil.saveLoginInfo(reps.data, reps.token, LoginCacheUtil.LoginType.DEVICEID, null);
                        // The event is posted after the save so that UserInfoEvent subscribers
                        // read the new login data.
                        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
                        mRootView.onLoadFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure still clears the login and finishes the screen, but no new login
                        // is saved. super.onError is not called, so the error handler does not see
                        // the failure.
                        mRootView.hideLoading();
                        clearLoginCache();
                        mRootView.onLoadFinished();
                    }
                });
    }

    /**
     * logout's own response is discarded by map. Every value passed on is the earlier user info
     * response.
     */
    private ObservableSource followUp(BaseResponse reps) throws Exception {
        return mModel.logout().map(logoutResponse -> reps);
    }

    private void clearLoginCache() {
        LoginCacheUtil.clearLoginData();
        // This clear runs on both outcomes of loadUserInfo, so CollBookEvent is posted on each of
        // them.
        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
    }

    public void clearCache() {
        // Runs on an IO thread because Glide's clearDiskCache must not be called on the main
        // thread. subscribe() takes no callbacks, so the caller is not told when clearing ends or
        // fails.
        Observable.create(emitter -> {
            clearDiskCaches(emitter);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void clearDiskCaches(ObservableEmitter emitter) throws Exception {
        // Reads the injected application, which onDestroy sets to null, so clearCache must be
        // called while the presenter is alive. Glide's cache is cleared before the app cache
        // directory.
        GlideArms.get(application).clearDiskCache();
        FileUtils.clearCache(AppDirs.cacheDir);
    }
}
