package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2成员注入
 */
public final class RegisterPresenterMembersInjector {
    /**
     * Each method is a bare field assignment. Null is stored as is, and repeated calls keep only
     * the last value. The field names must match RegisterPresenter's.
     */
    public static void injectRxErrorHandler(RegisterPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(RegisterPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(RegisterPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(RegisterPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
