/*
 * Static setters that write MainPresenter's errorHandler, application, imageLoader and appManager
 * fields directly; MainPresenterFactory calls them once the presenter has been constructed.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2成员注入
 */
public final class MainPresenterMembersInjector {
    /**
     * No checks are made: null is stored as passed, and a repeated call leaves only the last
     * value.
     */
    public static void injectRxErrorHandler(MainPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(MainPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(MainPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

}
