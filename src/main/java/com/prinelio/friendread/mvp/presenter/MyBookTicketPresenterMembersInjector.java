/*
 * Static setters that write a value straight into MyBookTicketPresenter's mErrorHandler,
 * mApplication, mImageLoader or mAppManager field; MyBookTicketPresenterFactory calls them right
 * after constructing the presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyBookTicketPresenterMembersInjector {
    /**
     * Each write keeps whatever it receives, null included, and a repeated call simply overwrites
     * the earlier value.
     */
    public static void injectRxErrorHandler(MyBookTicketPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(MyBookTicketPresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(MyBookTicketPresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(MyBookTicketPresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
