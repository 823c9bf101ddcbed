/*
 * Static setters that write LocalBookPresenter's errorHandler, application, imageLoader,
 * appManager and fileAdapter fields directly, one field per method, used by
 * LocalBookPresenterFactory after the presenter is constructed.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2成员注入
 */
public final class LocalBookPresenterMembersInjector {
    public static void injectRxErrorHandler(LocalBookPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }

    public static void injectApplication(LocalBookPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(LocalBookPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(LocalBookPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }

    /**
     * These writes need the target fields to stay non-private within this package; a null argument
     * is stored as is, and a later call replaces the earlier value.
     */
    public static void injectFileSystemAdapter(LocalBookPresenter instance, FileSystemAdapter fileAdapter) {
        instance.fileAdapter = fileAdapter;
    }
}
