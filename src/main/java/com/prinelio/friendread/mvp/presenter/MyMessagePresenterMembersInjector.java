/*
 * Writes the four injected values into MyMessagePresenter's mErrorHandler, mApplication,
 * mImageLoader and mAppManager fields, one static method each, for MyMessagePresenterFactory to
 * call after construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyMessagePresenterMembersInjector {
    /**
     * No value is checked: null is stored as given, and a later call replaces an earlier one.
     */
    public static void injectRxErrorHandler(MyMessagePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(MyMessagePresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(MyMessagePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(MyMessagePresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
