/*
 * Runs the splash screen: launch sets a push alias, may start a one-time device login, and fetches
 * the app's own opening ad with a 2-second limit. A returned ad is cached in memory and shown with
 * a 3-to-0 countdown. If no ad is returned, the response's plan string picks a third-party
 * network. If the fetch fails, the cached ad is reused, or GDT is tried when nothing is cached.
 * The presenter is itself the splash listener for the Pangolin and GDT SDKs, and every path that
 * finishes or gives up ends in closeSplash, which tells the view the splash is done.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.ad.admob.AdMobManager;
import com.prinelio.friendread.ad.adview.AdViewManager;
import com.prinelio.friendread.ad.cahce.AdMemCache;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.lib.OpenInstallHelper;
import com.prinelio.friendread.mvp.contract.SplashContract;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.DeviceUtils2;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

/**
 * Splash presenter scoped to the activity; it also receives the callbacks of both SDK splash
 * listener interfaces it implements.
 */
@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.SplashModel, SplashContract.SplashView> implements TTAdNative.SplashAdListener, SplashADListener {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SplashPresenter(SplashContract.SplashModel model, SplashContract.SplashView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown, then drops the injected Application, error handler, image loader and
     * app manager references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Created on first use in loadAdViewAd and reused after that; adMobManager below follows the
     * same rule in loadAdMobAd.
     */
    AdViewManager adViewManager;
    AdMobManager adMobManager;

    /**
     * Single exit from the splash; the null check lets late ad callbacks call it without touching
     * a missing view.
     */
    private void closeSplash(){
        if (mRootView!=null){
            mRootView.onSplashComplete();
        }
    }

    /**
     * Login and the ad load are started back to back as separate async streams, so showing the ad
     * never waits for login to finish.
     */
    public void launch(Activity activity,ViewGroup container) {
        JPushInterface.setAlias(application, 1, DeviceUtils2.getAlias());

        autoLogin();

        loadOpenAd(activity,container);

    }

    /**
     * Runs only while no login has been cached and device-id login is selected; the invite
     * argument arrives asynchronously and is then submitted.
     */
    private void autoLogin() {
        if(!LoginCacheUtil.isFirstLogin()){
            return;
        }
        if(LoginCacheUtil.isDeviceIdLogin()){
            OpenInstallHelper.queryInviteArg(arg -> submitDeviceLogin(arg));
        }
    }

    private void submitDeviceLogin(String inviteCode) {
        // The parsed code is stored before the request is sent, so it stays cached even if the
        // login call fails.
        String deviceInviteCode = parseInviteCode(inviteCode);
        LoginCacheUtil.setInviteCode(deviceInviteCode);
        mModel.deviceLogin(DeviceUtils2.getDeviceId(),deviceInviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler){
                    @Override
                    public void onNext(Object o) {
                       // The raw item is cast to BaseResponse<UserInfoBean>; its data and token
                       // are saved with login type DEVICEID.
                       saveLogin((BaseResponse<UserInfoBean>) o);
                    }

                    public void saveLogin(BaseResponse<UserInfoBean> o) {
                        LoginCacheUtil.saveLoginInfo(o.data,o.token, LoginCacheUtil.LoginType.DEVICEID);
                    }
                });
    }

    /**
     * Reads invite_code from a JSON string, e.g. {"invite_code":"AB12"} gives AB12. Null, empty,
     * non-JSON or key-less input gives "", and parse errors are printed and swallowed.
     */
    private String parseInviteCode(String inviteCode) {
        String deviceInviteCode = "";
        if(!TextUtils.isEmpty(inviteCode)){
            try {
                JSONObject obj = new JSONObject(inviteCode);
                if(obj.has("invite_code")){
                    deviceInviteCode = obj.getString("invite_code");
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return deviceInviteCode;
    }


    /**
     * 获取开屏广告
     */
    private void loadOpenAd(Activity activity,ViewGroup container) {
        mModel.fetchAd(APPAdType.OPEN)
                .subscribeOn(Schedulers.io())
                .timeout(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleAdResponse(( AppAdResponse) o);
                    }

                    // Only the first ad is used: it is tagged with the OPEN position, shown, and
                    // cached under the OPEN key so a later failed fetch can still show it. A null
                    // or empty list hands the server plan to dispatchAdPlatform.
                    public void handleAdResponse(AppAdResponse o) {
                        List<AppAdBean> ads = o.getData();
                        if(ads != null && ads.size() > 0){
                            AppAdBean bean = ads.get(0);
                            bean.setPosition(APPAdType.OPEN.toString());
                            postShowAd(bean);
                            AdMemCache.getInstance().put(APPAdType.OPEN.toString(),ads.get(0));
                        }else {
                            dispatchAdPlatform(o.getPlan(),activity,container);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.warnInfo("AppAd" ,t.getMessage() + "info:" + t.getLocalizedMessage() + "details:" + t.toString());
                            AppAdBean cache = AdMemCache.getInstance().get(APPAdType.OPEN.toString());
                            if(cache == null)
                                dispatchAdPlatform("",activity,container);
                            else {
                                  postShowAd(cache);
                            }
                    }
                });
    }

    /**
     * 在主线程显示广告
     */
    private void postShowAd(AppAdBean appAdBean) {
        // Posting to the main looper defers showAd to a later main-loop turn, even though the
        // caller is already on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showAd(appAdBean));
    }

    /**
     * 显示广告，3秒后准备回到首页
     */
    private void showAd(AppAdBean appAdBean) {
        mRootView.showAdInfo(appAdBean);

        // The countdown starts before showAD() is called, so the 3-second close timer runs no
        // matter how long that call takes.
        startCountdown();

        appAdBean.showAD();
    }
    /**
     * Turns tick index into seconds left: 0→3, 1→2, 2→1, 3→0.
     */
    private static Long toCountdown(Long t) throws Exception {
        return 3 - t;
    }
    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Delay 0 makes the first tick immediate, and take(4) emits ticks 0..3, i.e. 3,2,1,0 over
        // about three seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .map(aLong -> toCountdown(aLong))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        showCountdown(((Long)o));
                    }

                    public void showCountdown(Long l) {
                        // The final tick is 0, so it both shows 0 and closes the splash; values
                        // below 0 never come from take(4).
                        if (l >= 0 && mRootView != null) {
                            mRootView.updateCountdown(l);
                        }
                        if (l <= 0) {
                            closeSplash();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Errors are first passed to the shared error handler, then the splash is
                        // closed anyway so the user is not left on it.
                        super.onError(t);
                        closeSplash();
                    }
                });
    }

    /**
     * Null becomes "", and "", "gdt" and any unknown plan load GDT. "pure" still reaches its own
     * label although it is written after default, because a switch matches labels before falling
     * to default.
     */
    private void dispatchAdPlatform(String channel, Activity activity, ViewGroup container) {
        switch (channel == null ? "" : channel){
            case "adview"://聚合平台的广告
                loadAdViewAd(activity,container);
                break;
            case "Pangolin":
                loadPangolinAd(activity);
                break;
            case "admobile":
                loadAdMobAd(activity);
                break;
            case "gdt":
            default:
                loadGdtAd();
                break;
            case "pure":
                // "pure" shows no ad: it marks the ad finished and closes, but only while the view
                // is attached.
                if (mRootView!=null){
                    mRootView.setAdFinished(true);
                    closeSplash();
                }
                break;
        }
    }

    private void loadAdMobAd(Activity activity) {
        // The listener captures the activity from the first call; later calls reuse this manager
        // and ignore any new activity. A load error falls back to Pangolin.
        if (adMobManager == null) {
            adMobManager = new AdMobManager(activity, new AdsPotListener() {
                @Override
                public void onAdLoad(View view) {
                    if (mRootView == null) return;
                    mRootView.showAdLayout(view);
                }

                @Override
                public void adError() {
                   loadPangolinAd(activity);
                }

                @Override
                public void onClose() {
                    // Posting to the main looper runs closeSplash on the main thread, whatever
                    // thread onClose arrives on.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(()->close());
                }

                private void close() {
                    closeSplash();
                }
            },APPAdType.OPEN);
        }
        adMobManager.getAdView();
    }


    private void loadPangolinAd(Activity activity) {
        try {
            // The 2000 ms value is the load timeout, and the result comes back through
            // onSplashAdLoad, onError or onTimeout below; an exception thrown while starting the
            // load closes the splash at once.
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(buildAdSlot(), SplashPresenter.this, 2000);
        } catch (Exception e) {
            e.printStackTrace();
            closeSplash();
        }
    }

    private void loadAdViewAd(Activity activity,ViewGroup container) {
        if (adViewManager == null) {
            // Same lazy build and Pangolin fallback as loadAdMobAd.
            adViewManager = new AdViewManager(activity, APPAdType.OPEN, new AdsPotListener() {
                @Override
                public void onAdLoad(View view) {
                    if (mRootView == null) return;
                    mRootView.showAdLayout(view);
                }

                @Override
                public void adError() {
                    loadPangolinAd(activity);
                }

                @Override
                public void onClose() {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(()->close());
                }

                private void close() {
                    closeSplash();
                }
            });
        }
        // With a null container the manager is still created, but no ad is requested.
        if(container==null) return;
        adViewManager.getAdView(container);

    }
    /**
     * 配置ad请求参数
     */
    private AdSlot buildAdSlot() {
        float expressViewWidth = DeviceUtils.getScreenWidth(application);
        // Height is the screen height minus the dp_110 dimension; both sizes are cut to int when
        // passed to the builder.
        float expressViewHeight = DeviceUtils.getScreenHeight(application) - application.getResources().getDimension(R.dimen.dp_110);
        return new AdSlot.Builder()
                .setCodeId("")
                .setImageAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setRewardName("") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(null)//用户id,必传参数
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediaExtra("media_extra") //用户透传的信息，可不传
                .build();
    }

    @Override
    public void onError(int code, String msg) {//开屏广告失败
        LogUtils.debugInfo("", "code:" + code + " msg:" + msg);
        // A Pangolin load failure ends the splash; no other network is tried.
        closeSplash();
    }

    @Override
    public void onTimeout() {//开屏广告失败
        closeSplash();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {//开屏广告加载完成
        // The SDK's splash view goes into the view's ad layout. A click marks the ad finished and
        // reports it, a show is reported too, and a skip or the end of the ad's own timer closes
        // the splash.
        if (mRootView == null || ad == null) return;
        mRootView.showAdLayout(ad.getSplashView());
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (mRootView == null) return;
                mRootView.setAdFinished(true);
                ReportHelper.getInstance().reportInvite(null, ""+type, "1", APPAdType.OPEN.toString(), "Pangolin");
            }

            @Override
            public void onAdShow(View view, int type) {
                ReportHelper.getInstance().reportInvite(null, ""+type, "1", APPAdType.OPEN.toString(), "Pangolin");

            }

            @Override
            public void onAdSkip() {//点击跳过
                closeSplash();
            }

            @Override
            public void onAdTimeOver() {//广告倒计时结束
                closeSplash();
            }
        });
    }

    private void loadGdtAd() {
         // The view runs the GDT splash with this presenter as listener and a 5000 ms value.
         mRootView.loadGdtSplash("","",this,5000);
    }

    @Override
    public void onADDismissed() {
        // The splash is marked finished and closed only while the view is attached; the log line
        // runs either way.
        if (mRootView != null) {
            mRootView.setAdFinished(true);
            closeSplash();
        }
        LogUtils.debugInfo(TAG, "onADDismissed");
    }

    @Override
    public void onNoAD(AdError adError) {
        // Having no GDT ad ends the splash the same way a dismissal does.
        if (mRootView != null) {
            mRootView.setAdFinished(true);
            closeSplash();
        }
        LogUtils.debugInfo(TAG, "" + adError.getErrorMsg() + "errorcode:" + adError.getErrorCode());
    }

    @Override
    public void onADPresent() {
        // Passes null to showAdLayout instead of an SDK view.
        mRootView.showAdLayout(null);
        LogUtils.debugInfo(TAG, "onADPresent");
    }

    @Override
    public void onADClicked() {
        // Clicks are reported with "2" and an empty network name; onADExposure below reports with
        // "1".
        ReportHelper.getInstance().reportInvite(null,"", "2", APPAdType.OPEN.toString(), "");

        LogUtils.debugInfo(TAG, "onADClicked");
    }

    @Override
    public void onADTick(long l) {
        // The tick is in milliseconds and integer division floors it, e.g. 4500→4.
        mRootView.updateCountdown(l/1000);
        LogUtils.debugInfo(TAG, "");
    }

    @Override
    public void onADExposure() {
        ReportHelper.getInstance().reportInvite(null,"", "1", APPAdType.OPEN.toString(), "");

        LogUtils.debugInfo(TAG, "onADExposure");
    }
}
