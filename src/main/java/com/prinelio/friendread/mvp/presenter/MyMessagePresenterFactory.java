/*
 * Turns six providers into a new MyMessagePresenter on each get(): get() calls createPresenter(),
 * which passes them to the static newInstance(). That method builds the presenter from the model
 * and view. It then hands the error handler, application, image loader and app manager to
 * MyMessagePresenterMembersInjector, which writes them into the presenter's fields. No presenter
 * is held between calls, so repeated get() calls repeat the whole build and query every provider
 * again.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.MyMessageContract.MyMessageContractModel;
import com.prinelio.friendread.mvp.contract.MyMessageContract.MyMessageView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyMessagePresenterFactory implements dagger.internal.Factory<MyMessagePresenter> {

    /**
     * Final provider fields, assigned once by the constructor and read on every build.
     */
    private final javax.inject.Provider<MyMessageContractModel> modelProvider;
    private final javax.inject.Provider<MyMessageView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * Required by dagger.internal.Factory; each call constructs a new presenter.
     */
    @Override
    public MyMessagePresenter get() {
        return createPresenter();
    }

    /**
     * Nothing is validated here; a null provider is found only when a build calls get() on it and
     * throws a NullPointerException.
     */
    public MyMessagePresenterFactory(javax.inject.Provider<MyMessageContractModel> modelProvider,
                                        javax.inject.Provider<MyMessageView> viewProvider,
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

    public MyMessagePresenter createPresenter() {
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
     * Equivalent to the constructor; the providers keep their order.
     */
    public static MyMessagePresenterFactory create(javax.inject.Provider<MyMessageContractModel> modelProvider,
                                                  javax.inject.Provider<MyMessageView> viewProvider,
                                                  javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                  javax.inject.Provider<Application> applicationProvider,
                                                  javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                  javax.inject.Provider<AppManager> appManagerProvider) {
        return new MyMessagePresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider
        );
    }

    /**
     * Static and independent of any factory instance; each provider is read once per call.
     */
    public static MyMessagePresenter newInstance(javax.inject.Provider<MyMessageContractModel> modelProvider,
                                                 javax.inject.Provider<MyMessageView> viewProvider,
                                                 javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                                 javax.inject.Provider<Application> applicationProvider,
                                                 javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                                 javax.inject.Provider<AppManager> appManagerProvider) {
        // The model provider is queried before the view provider, since Java evaluates arguments
        // left to right; a failure in either leaves no presenter.
        MyMessagePresenter instance = new MyMessagePresenter(modelProvider.get(),
                viewProvider.get());
        // Field writes come after construction, so nothing in the MyMessagePresenter constructor
        // can see these four values; each is stored as returned, null included.
        MyMessagePresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        MyMessagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        MyMessagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        MyMessagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        // If any provider above throws, this line is never reached and the caller gets the
        // exception, not a presenter.
        return instance;
    }
}
