/*
 * Produces a MainPresenter whenever get() is called, by way of createPresenter() and the static
 * newInstance(). newInstance asks the model and view providers for the constructor arguments. It
 * then asks the error handler, application, image loader and app manager providers and stores
 * their values with MainPresenterMembersInjector. Because no result is remembered, two get() calls
 * give two distinct presenters and hit each provider twice.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.MainContract.MainModel;
import com.prinelio.friendread.mvp.contract.MainContract.MainView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2参数注入
 */
public final class MainPresenterFactory implements dagger.internal.Factory<MainPresenter> {
    /**
     * Provider fields are final and set once in the constructor; a build only reads them.
     */
    private final javax.inject.Provider<MainModel> modelProvider;
    private final javax.inject.Provider<MainView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * dagger.internal.Factory requires this; every call yields a newly built presenter.
     */
    @Override
    public MainPresenter get() {
        return createPresenter();
    }

    /**
     * Providers are stored unchecked; a null one only fails, with a NullPointerException, when
     * newInstance calls its get().
     */
    public MainPresenterFactory(javax.inject.Provider<MainModel> modelProvider,
                                javax.inject.Provider<MainView> viewProvider,
                                javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                javax.inject.Provider<Application> applicationProvider,
                                javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                javax.inject.Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    public MainPresenter createPresenter() {
        return newInstance(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider
        );
    }

    /**
     * Static counterpart of the constructor with identical parameters and order.
     */
    public static MainPresenterFactory create(javax.inject.Provider<MainModel> modelProvider,
                                               javax.inject.Provider<MainView> viewProvider,
                                               javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                               javax.inject.Provider<Application> applicationProvider,
                                               javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                               javax.inject.Provider<AppManager> appManagerProvider) {
        return new MainPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider
        );
    }

    /**
     * Resolves each provider exactly once; a provider that throws aborts the build and the
     * exception passes to the caller.
     */
    public static MainPresenter newInstance(javax.inject.Provider<MainModel> modelProvider,
                                             javax.inject.Provider<MainView> viewProvider,
                                             javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                             javax.inject.Provider<Application> applicationProvider,
                                             javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                             javax.inject.Provider<AppManager> appManagerProvider) {
        // Java evaluates these arguments left to right, so the model is requested before the view.
        MainPresenter instance = new MainPresenter(modelProvider.get(),
                viewProvider.get());
        // Runs only after the constructor has returned, so the MainPresenter constructor cannot
        // rely on these four fields; each value, null included, is stored unchanged.
        MainPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
