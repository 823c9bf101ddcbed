/*
 * Sends usage statistics to the server and forwards custom events to MobclickAgent. One instance,
 * built lazily through a holder class, takes the AppComponent from the application once and gets
 * the StatisticsApi Retrofit service from its repository manager for each report. Results are
 * ignored apart from logging, except in reportStart, which clears the stored use time after a
 * response. reportFromBookInfo checks the activity stack before sending.
 */
package com.prinelio.friendread.stats;

import android.app.Activity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.umeng.analytics.MobclickAgent;
import com.prinelio.friendread.api.StatisticsApi;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.ui.activity.BookInfoActivity;
import com.prinelio.friendread.mvp.ui.activity.BookSearchActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;
import com.prinelio.friendread.utils.DeviceUtils2;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.NotificationUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ReportHelper {

    /**
     * Set once in the constructor, so the application instance must already exist when getInstance
     * is first called.
     */
    AppComponent appComponent;

    private ReportHelper() {
        appComponent = ((TsApplication) TsApplication.getsInstance()).getAppComponent();
    }

    /**
     * The instance is built when InstanceHolder is first loaded, which happens on the first call
     * here; JVM class initialization makes this thread-safe without locking.
     */
    public static ReportHelper getInstance() {
        return ReportHelper.InstanceHolder.instance;
    }

    public void reportInvite(String channel, String platform, String page, String code, String parm) {
        // When notifications are disabled the method returns before any request is made, so the
        // invite event is not sent at all.
        boolean notifyEnable = NotificationUtils.isEnabled();
        if (!notifyEnable) {
            return;
        }
        // Both observeOn and subscribeOn use the IO scheduler, so the request and its callbacks
        // run off the main thread and must not touch views.
        appComponent.repositoryManager()
                .obtainRetrofitService(StatisticsApi.class)
                .reportClientData(channel, platform, LoginCacheUtil.getUserId(), page, DeviceUtils2.getDeviceId(), code, parm)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {

                    // Empty body: a failed invite report produces no log or feedback.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse baseResponse) {


                    }
                });
    }

    /**
     * @param type 启动类型 1:启动 2:退出
     */
    private void reportStart(String type, boolean notify) {
        // notify is sent as "1" when true and "2" when false; the stored use time is divided by
        // 1000 before sending.
        appComponent.repositoryManager()
                .obtainRetrofitService(StatisticsApi.class)
                .reportUserSwitch(DeviceUtils2.getDeviceId(),
                        QMUIPackageHelper.getAppVersion(TsApplication.getsInstance()),
                        DeviceUtils2.getDeviceInfo(appComponent.application()),
                        type, notify ? "1" : "2",
                        LoginCacheUtil.getUseTime() / 1000)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.debugInfo("ReportStart", "onError:" + t.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super is called first so the base subscriber's own subscription handling
                        // still runs before the log line.
                        super.onSubscribe(d);
                        LogUtils.debugInfo("ReportStart", "onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LogUtils.debugInfo("ReportStart", "onComplete");
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse baseResponse) {
                        // Runs only when a response arrives, so after a failed request the
                        // accumulated use time is kept for the next report.
                        LoginCacheUtil.setUseTime(0);
                        LogUtils.debugInfo("ReportStart", "onNext");
                    }
                });
    }

    //友盟事件
    public void trackEvent(String key, Map<String, String> values) {
        // Passes key and values straight to MobclickAgent with the application instance as
        // context; no StatisticsApi request is made here.
        MobclickAgent.onEvent(TsApplication.getsInstance(), key, values);
    }

    public void reportLaunch() {
        reportStart("1", LoginCacheUtil.isNotifyOpen());
    }

    public void reportExit() {
        reportStart("2", LoginCacheUtil.isNotifyOpen());
    }

    public void reportFromBookInfo(String id) {
        AppManager appManager = AppManager.getAppManager();
        List<Activity> list = appManager.getActivityList();
        // Needs at least two activities, since the one before the current screen is checked next;
        // a single-activity stack returns here.
        if (list.size() < 2) {
            return;
        }
        Activity curActivity = appManager.getTopActivity();
        if (!(curActivity instanceof BookInfoActivity)) {
            return;
        }
        // The second-to-last list entry is taken as the previous screen: with MainActivity then
        // BookInfoActivity the report is sent, while BookInfoActivity opened from any other
        // activity type returns here.
        Activity preActivity = list.get(list.size() - 2);
        if (!((preActivity instanceof MainActivity)
                || (preActivity instanceof ReaderActivity)
                || (preActivity instanceof BookSearchActivity)
        )) {
            return;
        }
        // The book id is sent with a fixed second argument of "1", and both the response and any
        // error are ignored.
        appComponent.repositoryManager()
                .obtainRetrofitService(StatisticsApi.class)
                .reportBookRecord(id, "1")
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse baseResponse) {


                    }
                });
    }

    private static class InstanceHolder {
        private static final ReportHelper instance = new ReportHelper();
    }
}
