/*
 * Builds a LocalBookPresenter each time the dagger.internal.Factory contract asks for one. get()
 * hands off to createPresenter(), which passes the seven stored providers to the static
 * newInstance(). That method resolves the model and view for the presenter's constructor. It then
 * resolves the error handler, application, image loader, app manager and file system adapter, and
 * writes each into the new object through LocalBookPresenterMembersInjector. Nothing is cached, so
 * every get() returns a new presenter and calls get() once on each provider; the providers are the
 * only state, set in the constructor and only read afterwards.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.LocalBookContract.LocalBookModel;
import com.prinelio.friendread.mvp.contract.LocalBookContract.LocalBookView;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2参数注入
 */
public final class LocalBookPresenterFactory implements dagger.internal.Factory<LocalBookPresenter> {
    /**
     * Seven providers, one per dependency: the first two feed the presenter's constructor and the
     * remaining five are written into its fields once it exists.
     */
    private final javax.inject.Provider<LocalBookModel> modelProvider;
    private final javax.inject.Provider<LocalBookView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<AppManager> appManagerProvider;
    private final javax.inject.Provider<FileSystemAdapter> fileSystemAdapterProvider;

    /**
     * Each call runs a complete build; an earlier presenter is never handed back from here.
     */
    @Override
    public LocalBookPresenter get() {
        return createPresenter();
    }

    /**
     * Keeps the providers without checking them, so a null provider only shows up as a
     * NullPointerException when a build calls its get().
     */
    public LocalBookPresenterFactory(javax.inject.Provider<LocalBookModel> modelProvider,
                                     javax.inject.Provider<LocalBookView> viewProvider,
                                     javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                     javax.inject.Provider<Application> applicationProvider,
                                     javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                     javax.inject.Provider<AppManager> appManagerProvider,
                                     javax.inject.Provider<FileSystemAdapter> fileSystemAdapterProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.rxErrorHandlerProvider = rxErrorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
        this.fileSystemAdapterProvider = fileSystemAdapterProvider;
    }

    public LocalBookPresenter createPresenter() {
        return newInstance(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                fileSystemAdapterProvider
        );
    }

    /**
     * Static equivalent of the constructor, returning a new factory that holds the same seven
     * providers in the same order.
     */
    public static LocalBookPresenterFactory create(javax.inject.Provider<LocalBookModel> modelProvider,
                                                   javax.inject.Provider<LocalBookView> viewProvider,
                                                   javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                   javax.inject.Provider<Application> applicationProvider,
                                                   javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                   javax.inject.Provider<AppManager> appManagerProvider,
                                                   javax.inject.Provider<FileSystemAdapter> fileSystemAdapterProvider) {
        return new LocalBookPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider,
                fileSystemAdapterProvider
        );
    }

    /**
     * Takes providers rather than resolved values, so it works without a factory object and reads
     * each provider exactly once per build.
     */
    public static LocalBookPresenter newInstance(javax.inject.Provider<LocalBookModel> modelProvider,
                                                 javax.inject.Provider<LocalBookView> viewProvider,
                                                 javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                 javax.inject.Provider<Application> applicationProvider,
                                                 javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                 javax.inject.Provider<AppManager> appManagerProvider,
                                                 javax.inject.Provider<FileSystemAdapter> fileSystemAdapterProvider) {
        // Arguments are evaluated left to right, so the model provider is asked before the view
        // provider; if either throws, no presenter is made.
        LocalBookPresenter instance = new LocalBookPresenter(modelProvider.get(),
                viewProvider.get());
        // Field writes start only after the constructor has returned, so code in the
        // LocalBookPresenter constructor cannot see any of these five values yet; each value, null
        // included, is stored as it comes.
        LocalBookPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        LocalBookPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        LocalBookPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        LocalBookPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        LocalBookPresenterMembersInjector.injectFileSystemAdapter(instance, fileSystemAdapterProvider.get());
        // If any get() above throws, the half-filled presenter is dropped and the exception
        // reaches the caller instead.
        return instance;
    }
}
