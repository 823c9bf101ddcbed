/*
 * Drives main-screen tasks: a one-time newbie package fetch, a prompt to merge guest data into the
 * logged-in account, the reading ad config, and page-view tracking. The newbie fetch is guarded by
 * a local flag and LoginCacheUtil state, and it clears both after a success. The merge prompt is
 * an EventBus subscriber that opens a dialog one second later, and choosing merge runs the sync
 * request. A failed sync opens a retry dialog that loops back into the same sync. Fetching the ad
 * config posts it on EventBus, may show a first-open award dialog, clears the first-login flag,
 * and separately wipes stored chapter ad records on an IO thread.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.NewBiePackageBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.dialog.FirstOpenAwardsTipDialog;
import com.prinelio.friendread.mvp.contract.MainContract;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.MainModel, MainContract.MainView> {
    /**
     * These are nulled in onDestroy; the delayed merge prompt checks appManager so it does nothing
     * after destroy.
     */
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    /**
     * Set to false once the package is shown, so later calls on this presenter skip the request,
     * while errors leave it true so a later call can retry.
     */
    boolean checkNewBiePackage = true;

    public MainPresenter(MainContract.MainModel model, MainContract.MainView rootView) {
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

    public void onLaunch() {

    }

    /**
     * 获取新手礼包
     */
    public void fetchNewBiePackage() {
        // All three guards must pass: the local flag, the cached new-awards flag, and
        // LoginCacheUtil.canLogin().
        if (!checkNewBiePackage) return;
        if (!LoginCacheUtil.hasNewAwards()) return;
        if (!LoginCacheUtil.canLogin()) return;
        mModel.getNewBiePackage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<NewBiePackageBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<NewBiePackageBean> newBieBaseResponse) {
                        handleNewBiePackage(newBieBaseResponse);
                    }

                    // Errors are swallowed without the error handler and leave both flags set for
                    // a later attempt.
                    @Override
                    public void onError(Throwable t) {
                        // ignored
                    }

                    void handleNewBiePackage(BaseResponse<NewBiePackageBean> baseResponse) {
                        // Marks the package as consumed both in the cache and in this presenter
                        // after the view shows it.
                        mRootView.showNewBiePackage();
                        LoginCacheUtil.setHasNewAwards(false);
                        checkNewBiePackage = false;
                    }
                });
    }

    /*
     * 合并数据提示
     */
    @Subscribe
    public void synUserDataTip(EventBusTags.SynUserDataEvent event) {
        // Posted to the main looper with a 1000 ms delay, so it works from any EventBus thread and
        // uses whichever activity is current when it fires.
        new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // appManager is nulled in onDestroy, so a prompt that fires after destroy
                        // is dropped.
                        if (appManager == null) return;
                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(appManager.getCurrentActivity());
                        // Not cancelable, so the user must pick one of the two actions.
                        builder.setCancelable(false);
                        builder.setMessage("是否将原游客书架、阅读记录合并到当前账号？");
                        // These lambdas call the Runnable's own dismissDialog and retrySync, which
                        // do the same as the presenter's methods of those names.
                        builder.addAction("不合并", (dialog, index) -> dismissDialog(dialog, index));
                        builder.addAction("合并", (dialog, index) -> retrySync(dialog, index));
                        builder.create().show();
                    }

                    private void dismissDialog(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }

                    private void retrySync(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        syncUserData();
                    }
                }, 1000);
    }

    private void syncUserData() {

        // The loading tip is shown before the request and is dismissed in both outcomes.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(appManager.getCurrentActivity());
        builder.setTipWord("数据同步中。。");
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        QMUITipDialog tipDialog = builder.create(false);
        tipDialog.show();
        /*
         * 数据同步
         */
        mModel.syncData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleSyncResponse(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        tipDialog.dismiss();
                        // The retry dialog's retry action calls syncUserData again, so the cycle
                        // repeats until a success or a cancel.
                        showSyncFailedDialog();
                    }

                    void handleSyncResponse(BaseResponse baseResponse) {
                        tipDialog.dismiss();
                        ArmsUtils.snackbarText("同步成功，请刷新查看");
                        EventBus.getDefault().post(new EventBusTags.CollBookEvent());  //刷新书架
                        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());  //刷新用户信息
                    }
                });
    }

    private void showSyncFailedDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(appManager.getCurrentActivity());
        builder.setCancelable(false);
        builder.setMessage("合并失败，是否重试？");
        builder.addAction("取消", (dialog, index) -> dismissDialog(dialog, index));
        builder.addAction("重试", (dialog, index) -> retrySync(dialog, index));
        builder.create().show();
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void retrySync(QMUIDialog dialog, int index) {
        dialog.dismiss();
        syncUserData();
    }

    /**
     * 获取阅读广告配置
     */
    public void fetchReadAdConfig() {
        // Unlike the newbie fetch, this request is not bound to the view lifecycle.
        mModel.getReadAdConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<AdConfigBean.ReadAdConfig>(errorHandler) {
                    @Override
                    public void onNext(AdConfigBean.ReadAdConfig readAdConfig) {
                        handleAdConfig(readAdConfig);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // clearFirstLogin runs on both failure and success.
                        LoginCacheUtil.clearFirstLogin();
                    }

                    void handleAdConfig(AdConfigBean.ReadAdConfig adConfig) {
                        // Posts the config object itself so EventBus subscribers for that type
                        // receive it, and showFirstOpenAwards runs before clearFirstLogin.
                        EventBus.getDefault().post(adConfig);
                        showFirstOpenAwards();
                        LoginCacheUtil.clearFirstLogin();
                    }
                });

        // Starts right after subscribing, so the clearing runs alongside the config request rather
        // than after it.
        clearChapterAdRecordsAsync();
    }

    private void clearChapterAdRecordsAsync() {
        // The database clear runs on the IO scheduler; the emitted true goes to handleCleared,
        // which does nothing with it, and errors are ignored.
        Observable.create(emitter -> clearReadChapterAdRecord(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleCleared(((boolean) o));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    void handleCleared(boolean clear){

                    }

                });
    }

    /**
     * Clears the records first and then emits true, so an exception from the clear reaches onError
     * instead.
     */
    private static void clearReadChapterAdRecord(ObservableEmitter emitter) throws Exception {
        DBManger.getInstance().clearReadChapterAdRecord();
        emitter.onNext(true);
    }

    /**
     * 主页面浏览量统计
     */
    public void trackHomepageView(String page) {
        Map<String, String> properties = new HashMap<>();
        properties.put("page", page);
        ReportHelper.getInstance().trackEvent("homepage_view", properties);
    }

    //region 活动弹框

    /**
     * 显示首次打开奖励弹框
     */
    private void showFirstOpenAwards() {
        // Shown only when the invite switch is on, canLogin() is false, and the first-login flag
        // is still set.
        if (!LoginCacheUtil.isInviteSwitchOn()) return;
        if (LoginCacheUtil.canLogin()) return;
        if (!LoginCacheUtil.isFirstLogin()) return;
        FirstOpenAwardsTipDialog tipView = new FirstOpenAwardsTipDialog(appManager.getCurrentActivity());
        tipView.show();
    }
    //endregion
}
