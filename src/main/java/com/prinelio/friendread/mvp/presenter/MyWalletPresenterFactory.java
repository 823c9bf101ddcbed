/*
 * Supplies a new MyWalletPresenter on each get() by routing through createPresenter() to the
 * static newInstance(). newInstance constructs the presenter from the MyWalletContractModel and
 * MyWalletView providers. It then writes the error handler, application, image loader and app
 * manager into the presenter with MyWalletPresenterMembersInjector. With no caching, every get()
 * reads all six providers once more; the providers, fixed at construction, are the only state and
 * are only read afterward.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.MyWalletContract.MyWalletContractModel;
import com.prinelio.friendread.mvp.contract.MyWalletContract.MyWalletView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletPresenterFactory implements dagger.internal.Factory<MyWalletPresenter> {
    /**
     * The first two providers are consumed by the constructor, the last four by the field writes
     * that follow it.
     */
    private final javax.inject.Provider<MyWalletContractModel> modelProvider;
    private final javax.inject.Provider<MyWalletView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * Every call yields a newly built presenter; none is kept for reuse.
     */
    @Override
    public MyWalletPresenter get() {
        return createPresenter();
    }

    /**
     * Stores the providers without a null check; a null provider fails with a NullPointerException
     * the first time a build uses it.
     */
    public MyWalletPresenterFactory(javax.inject.Provider<MyWalletContractModel> modelProvider,
                                    javax.inject.Provider<MyWalletView> viewProvider,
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

    public MyWalletPresenter createPresenter() {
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
     * Static alternative to the constructor with the same parameter order and result.
     */
    public static MyWalletPresenterFactory create(javax.inject.Provider<MyWalletContractModel> modelProvider,
                                                  javax.inject.Provider<MyWalletView> viewProvider,
                                                  javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                  javax.inject.Provider<Application> applicationProvider,
                                                  javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                  javax.inject.Provider<AppManager> appManagerProvider) {
        return new MyWalletPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider
        );
    }

    /**
     * Needs no factory object and reads each provider exactly once; an exception from any provider
     * ends the build and reaches the caller.
     */
    public static MyWalletPresenter newInstance(javax.inject.Provider<MyWalletContractModel> modelProvider,
                                                javax.inject.Provider<MyWalletView> viewProvider,
                                                javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                javax.inject.Provider<Application> applicationProvider,
                                                javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                javax.inject.Provider<AppManager> appManagerProvider) {
        // Java's left-to-right evaluation requests the model before the view.
        MyWalletPresenter instance = new MyWalletPresenter(modelProvider.get(),
                viewProvider.get());
        // Done after construction, so the MyWalletPresenter constructor cannot depend on these
        // four fields; each gets the provider's value as is, null included.
        MyWalletPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MyWalletPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MyWalletPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MyWalletPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
