/*
 * Makes BoutiquePresenter objects by feeding a BoutiqueModel and BoutiqueView from providers into
 * the constructor. It then assigns the error handler, application, image loader and app manager
 * fields through BoutiquePresenterMembersInjector. The factory stores providers only and defers
 * all lookups to get(). The static newPresenter contains the wiring, so it can be used with
 * providers alone, without a factory instance.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.BoutiqueContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BoutiquePresenterFactory implements Factory<BoutiquePresenter> {
  private final Provider<BoutiqueContract.BoutiqueModel> modelProvider;

  private final Provider<BoutiqueContract.BoutiqueView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Delegates to newPresenter. Each invocation constructs a separate presenter and fetches every
   * dependency from its provider again.
   */
  @Override
  public BoutiquePresenter get() {
    return newPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Holds on to the providers without calling or null-checking them. Any null provider only fails
   * once get() uses it.
   */
  public BoutiquePresenterFactory(Provider<BoutiqueContract.BoutiqueModel> modelProvider, Provider<BoutiqueContract.BoutiqueView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static BoutiquePresenter newPresenter(Provider<BoutiqueContract.BoutiqueModel> modelProvider, Provider<BoutiqueContract.BoutiqueView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The object must exist before the field injections below can write into it. Model and view
    // are the only values it receives at construction.
    BoutiquePresenter instance = new BoutiquePresenter(modelProvider.get(), viewProvider.get());
    // Exactly one get() per provider per call, in this sequence. If a provider throws, the partly
    // built presenter is discarded.
    BoutiquePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    BoutiquePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BoutiquePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BoutiquePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Creates the factory the same way the constructor does.
   */
  public static BoutiquePresenterFactory create(Provider<BoutiqueContract.BoutiqueModel> modelProvider, Provider<BoutiqueContract.BoutiqueView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BoutiquePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
