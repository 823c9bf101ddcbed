/*
 * Static setters for MyWalletPresenter's mErrorHandler, mApplication, mImageLoader and mAppManager
 * fields, called by MyWalletPresenterFactory right after it constructs the presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletPresenterMembersInjector {
    /**
     * Values are stored unchecked, null included, and a second call overwrites whatever an earlier
     * one wrote.
     */
    public static void injectRxErrorHandler(MyWalletPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(MyWalletPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(MyWalletPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(MyWalletPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
