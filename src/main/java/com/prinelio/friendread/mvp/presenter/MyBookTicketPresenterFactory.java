/*
 * Builds a MyBookTicketPresenter for every get(): get() calls createPresenter(), which forwards
 * the six held providers to the static newInstance(). There the presenter is constructed from the
 * model and view. Its error handler, application, image loader and app manager are then assigned
 * through MyBookTicketPresenterMembersInjector, in that order. The factory caches nothing, so each
 * get() resolves all six providers again and returns a separate presenter; its providers are
 * final, set once in the constructor and only read by later builds.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.MyBookTicketContract.MyBookTicketContractModel;
import com.prinelio.friendread.mvp.contract.MyBookTicketContract.MyBookTicketView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyBookTicketPresenterFactory implements dagger.internal.Factory<MyBookTicketPresenter> {
    /**
     * The model and view providers supply constructor arguments; the remaining four supply values
     * assigned after construction.
     */
    private final javax.inject.Provider<MyBookTicketContractModel> modelProvider;
    private final javax.inject.Provider<MyBookTicketView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * Delegates to createPresenter(), so each call returns a presenter not seen before.
     */
    @Override
    public MyBookTicketPresenter get() {
        return createPresenter();
    }

    /**
     * Accepts the providers as given; a null one is not caught here and fails with a
     * NullPointerException on the first build.
     */
    public MyBookTicketPresenterFactory(javax.inject.Provider<MyBookTicketContractModel> modelProvider,
                                        javax.inject.Provider<MyBookTicketView> viewProvider,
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

    public MyBookTicketPresenter createPresenter() {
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
     * Static form of the constructor, returning a factory with the same providers in the same
     * order.
     */
    public static MyBookTicketPresenterFactory create(javax.inject.Provider<MyBookTicketContractModel> modelProvider,
                                                      javax.inject.Provider<MyBookTicketView> viewProvider,
                                                      javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                      javax.inject.Provider<Application> applicationProvider,
                                                      javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                      javax.inject.Provider<AppManager> appManagerProvider) {
        return new MyBookTicketPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider
        );
    }

    /**
     * Works directly from providers, without a factory object, and reads each provider once.
     */
    public static MyBookTicketPresenter newInstance(javax.inject.Provider<MyBookTicketContractModel> modelProvider,
                                                    javax.inject.Provider<MyBookTicketView> viewProvider,
                                                    javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                    javax.inject.Provider<Application> applicationProvider,
                                                    javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                    javax.inject.Provider<AppManager> appManagerProvider) {
        // Arguments are evaluated left to right: model first, then view; if either provider
        // throws, nothing is constructed.
        MyBookTicketPresenter instance = new MyBookTicketPresenter(modelProvider.get(),
                viewProvider.get());
        // These assignments follow the constructor, so the MyBookTicketPresenter constructor
        // cannot use the four injected values; each is stored exactly as the provider returned it,
        // null included.
        MyBookTicketPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MyBookTicketPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MyBookTicketPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MyBookTicketPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // A provider that throws in the steps above discards the partly filled presenter and
        // passes the exception to the caller.
        return instance;
    }
}
