/*
 * Plain static setters that write MinePresenter's mErrorHandler, mApplication, mImageLoader and
 * mAppManager fields; MinePresenterFactory calls them once the presenter exists.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterMembersInjector {
    /**
     * No checks are made: null is stored as passed, and a repeated call leaves only the last
     * value.
     */
    public static void injectRxErrorHandler(MinePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(MinePresenter instance, Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(MinePresenter instance, ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(MinePresenter instance, AppManager appManager) {
        instance.mAppManager = appManager;
    }
}
