/*
 * Builds app-wide services once in onCreate and exposes them through getAppComponent and the
 * static getsInstance. The instance is stored first because other code, such as the static fields
 * of AppDirs, reads getsInstance. MMKV and the app manager are set up before the component is
 * built; routing, reader settings, crash reporting and install tracking follow. FrontTime counts
 * started activities to add up the time spent in front. Every request through the component's
 * Retrofit is signed by an interceptor, and errors given to the shared handler are logged, with
 * the server's refusal reason shown when one can be read.
 */
package com.prinelio.friendread.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.lib.OpenInstallHelper;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.ReadSettings;
import com.prinelio.friendread.utils.RequestSigner;
import com.tencent.bugly.Bugly;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: sets up storage, routing and the app component (Gson, the signed OkHttp client,
 * Retrofit on the API base URL, the repository manager with its cache, the shared error handler).
 */
public class TsApplication extends Application implements App {

    /**
     * Null until onCreate runs, so AppDirs must not be loaded before then.
     */
    private static Application sInstance;
    private AppComponent mAppComponent;

    public static Application getsInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        MMKV.initialize(this);
        AppManager.getAppManager().init(this);
        mAppComponent = createAppComponent();
        ARouter.init(this);
        ReadSettings.init(this);
        Bugly.init(this, getString(R.string.bugly_app_id), false);
        OpenInstallHelper.init(this);
        registerActivityLifecycleCallbacks(new FrontTime());
    }

    /** Adds the time the app spends in front to the duration time; leaving the front sends the exit report. */
    private static class FrontTime implements ActivityLifecycleCallbacks {
        /**
         * Number of activities currently started; 0 means the app is not in front.
         */
        private int started;
        private long frontSince;

        @Override public void onActivityStarted(Activity activity) {
            // Only the 0→1 step starts a front period; a second activity starting on top (1→2)
            // keeps the earlier frontSince.
            if (started++ == 0) frontSince = SystemClock.elapsedRealtime();
        }

        @Override public void onActivityStopped(Activity activity) {
            // Any stop that leaves another activity started returns here, so switching screens is
            // not an exit.
            if (--started > 0) return;
            // Adds milliseconds of elapsedRealtime, which keeps counting through deep sleep; for
            // example, frontSince 10000 and a last stop at 70000 add 60000 to the stored total.
            LoginCacheUtil.setDurationTime(LoginCacheUtil.getDurationTime() + SystemClock.elapsedRealtime() - frontSince);
            ReportHelper.getInstance().reportExit();
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private AppComponent createAppComponent() {
        // serializeNulls writes null fields as JSON null; this one Gson also converts API answers,
        // backs the disk cache and reads refusal bodies.
        final Gson gson = new GsonBuilder().serializeNulls().create();
        // Uses 10-second connect and read timeouts; the interceptor swaps each request for the
        // signed one RequestSigner returns before it is sent.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(RequestSigner.signRequest(chain.request())))
                .build();
        // Retrofit rejects a base URL whose path does not end in "/", so the resource must keep
        // its trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // Stored under the app cache directory, so clearing that directory also drops these cached
        // answers.
        RxCache rxCache = new RxCache.Builder().persistence(new File(getCacheDir(), "rxcache"), gson);
        final IRepositoryManager repositoryManager = new RepositoryManager(retrofit, rxCache, this);
        final RxErrorHandler errorHandler = new RxErrorHandler(this, (context, t) -> {
            LogUtils.warnInfo("TsApplication", "request failed: " + t);
            // A request the server refused: the user sees the reason the answer gives.
            String reason = refusalReason(gson, t);
            if (!TextUtils.isEmpty(reason)) {
                ArmsUtils.snackbarText(reason);
            }
        });
        final ImageLoader imageLoader = new ImageLoader();
        final Application application = this;
        // Each accessor returns the instance built above, so the whole app shares one Gson,
        // repository manager and error handler.
        return new AppComponent() {
            @Override public Application application() { return application; }
            @Override public IRepositoryManager repositoryManager() { return repositoryManager; }
            @Override public RxErrorHandler rxErrorHandler() { return errorHandler; }
            @Override public ImageLoader imageLoader() { return imageLoader; }
            @Override public AppManager appManager() { return AppManager.getAppManager(); }
            @Override public Gson gson() { return gson; }
        };
    }

    /** The msg of a refusal's answer ({code,msg,data}), or null when the error is no refusal or has none. */
    private static String refusalReason(Gson gson, Throwable t) {
        // Only HTTP errors with an error body can carry a reason; network and other failures give
        // null.
        if (!(t instanceof HttpException) || ((HttpException) t).response().errorBody() == null) {
            return null;
        }
        try {
            // For example, a body of {"code":403,"msg":"Not allowed","data":null} yields "Not
            // allowed".
            BaseResponse answer = gson.fromJson(((HttpException) t).response().errorBody().string(), BaseResponse.class);
            return answer == null ? null : answer.msg;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
