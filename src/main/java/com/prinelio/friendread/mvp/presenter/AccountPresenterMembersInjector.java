package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2成员注入
 */
public final class AccountPresenterMembersInjector {
    /**
     * These are bare field writes into AccountPresenter's unprefixed fields. Null is stored as is,
     * and a repeated call keeps only the last value.
     */
    public static void injectRxErrorHandler(AccountPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(AccountPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(AccountPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(AccountPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

}
