/*
 * Creates a MinePresenter on each get(): the call passes through createPresenter() to the static
 * newInstance(). newInstance constructs the presenter from the MineContractModel and MineView
 * providers. It then sets the error handler, application, image loader and app manager via
 * MinePresenterMembersInjector. Every get() therefore reads all six providers once and returns a
 * new object; the six final provider fields, set in the constructor, are all the state the factory
 * holds.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.MineContract.MineContractModel;
import com.prinelio.friendread.mvp.contract.MineContract.MineView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2参数注入
 */
public final class MinePresenterFactory implements dagger.internal.Factory<MinePresenter> {
    /**
     * Two constructor inputs followed by four field inputs, in the order newInstance consumes
     * them.
     */
    private final javax.inject.Provider<MineContractModel> modelProvider;
    private final javax.inject.Provider<MineView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * A new presenter per call; nothing is reused between calls.
     */
    @Override
    public MinePresenter get() {
        return createPresenter();
    }

    /**
     * No argument is checked; a null provider surfaces as a NullPointerException only once a build
     * calls get() on it.
     */
    public MinePresenterFactory(javax.inject.Provider<MineContractModel> modelProvider,
                                javax.inject.Provider<MineView> viewProvider,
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

    public MinePresenter createPresenter() {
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
     * Gives the same factory the constructor would, taking the providers in the same order.
     */
    public static MinePresenterFactory create(javax.inject.Provider<MineContractModel> modelProvider,
                                               javax.inject.Provider<MineView> viewProvider,
                                               javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                               javax.inject.Provider<Application> applicationProvider,
                                               javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                               javax.inject.Provider<AppManager> appManagerProvider) {
        return new MinePresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider
        );
    }

    /**
     * Can be used on its own with a set of providers; it does not touch any factory instance.
     */
    public static MinePresenter newInstance(javax.inject.Provider<MineContractModel> modelProvider,
                                             javax.inject.Provider<MineView> viewProvider,
                                             javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                             javax.inject.Provider<Application> applicationProvider,
                                             javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                             javax.inject.Provider<AppManager> appManagerProvider) {
        // Left-to-right evaluation asks the model provider first, then the view provider; an
        // exception from either means no presenter exists yet.
        MinePresenter instance = new MinePresenter(modelProvider.get(),
                viewProvider.get());
        // Written through MinePresenterMembersInjector after the constructor finishes, so the
        // constructor sees none of these four values; whatever a provider returns, null included,
        // is stored.
        MinePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MinePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MinePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MinePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }
}
