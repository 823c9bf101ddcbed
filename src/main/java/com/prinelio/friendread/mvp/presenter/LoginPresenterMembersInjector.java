/*
 * Writes each injected value straight into the matching LoginPresenter field (errorHandler,
 * application, imageLoader, appManager); LoginPresenterFactory calls these right after
 * constructing the presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2成员注入
 */
public final class LoginPresenterMembersInjector {
    /**
     * Nothing is validated: null is stored as given and a second call overwrites the first.
     */
    public static void injectRxErrorHandler(LoginPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(LoginPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(LoginPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(LoginPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
