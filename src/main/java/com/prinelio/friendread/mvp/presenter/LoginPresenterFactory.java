/*
 * Assembles a LoginPresenter on every get(): createPresenter() forwards the six stored providers
 * to the static newInstance(). newInstance builds the presenter from the model and view, then
 * fills its error handler, application, image loader and app manager through
 * LoginPresenterMembersInjector. No instance is kept between calls, so each get() resolves every
 * provider once more and returns a new presenter. The providers, fixed in the constructor, are the
 * factory's only state.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.LoginContract.LoginModel;
import com.prinelio.friendread.mvp.contract.LoginContract.LoginView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * dagger2参数注入
 */
public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter> {
    /**
     * The model and view providers feed the constructor; the other four supply values written into
     * fields after construction.
     */
    private final javax.inject.Provider<LoginModel> modelProvider;
    private final javax.inject.Provider<LoginView> viewProvider;
    private final javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ImageLoader> imageLoaderProvider;
    private final javax.inject.Provider<AppManager> appManagerProvider;

    /**
     * No null check is made here; a missing provider fails with a NullPointerException at the
     * first build, not at this point.
     */
    public LoginPresenterFactory(javax.inject.Provider<LoginModel> modelProvider,
                                 javax.inject.Provider<LoginView> viewProvider,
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

    public LoginPresenter createPresenter() {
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
     * Same result as calling the constructor with these six providers in this order.
     */
    public static LoginPresenterFactory create(javax.inject.Provider<LoginModel> modelProvider,
                                               javax.inject.Provider<LoginView> viewProvider,
                                               javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                               javax.inject.Provider<Application> applicationProvider,
                                               javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                               javax.inject.Provider<AppManager> appManagerProvider) {
        return new LoginPresenterFactory(
                modelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider
        );
    }

    /**
     * Static, so callers holding providers can build a presenter without first making a factory;
     * each provider is read once.
     */
    public static LoginPresenter newInstance(javax.inject.Provider<LoginModel> modelProvider,
                                             javax.inject.Provider<LoginView> viewProvider,
                                             javax.inject.Provider<RxErrorHandler> rxErrorHandlerProvider,
                                             javax.inject.Provider<Application> applicationProvider,
                                             javax.inject.Provider<ImageLoader> imageLoaderProvider,
                                             javax.inject.Provider<AppManager> appManagerProvider) {
        // The model is resolved before the view because Java evaluates constructor arguments left
        // to right; if either provider throws, no presenter exists.
        LoginPresenter instance = new LoginPresenter(modelProvider.get(),
                viewProvider.get());
        // The four fields are written in a fixed order after construction, so the LoginPresenter
        // constructor itself never sees them set; each value, null included, is stored as
        // returned.
        LoginPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
        LoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
        LoginPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        LoginPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
        return instance;
    }

    /**
     * Returns a new presenter per call by delegating to createPresenter().
     */
    @Override
    public LoginPresenter get() {
        return createPresenter();
    }
}
