/*
 * Builds FeedBackPresenter objects for Dagger from six providers kept in final fields. get()
 * delegates to the static provisionPresenter. That method constructs the presenter from the model
 * and view providers, then sets its error handler, application, image loader and app manager
 * through FeedBackPresenterMembersInjector. Nothing is cached, so each get() builds a separate
 * presenter and asks every provider for a value once.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.FeedBackContract.FeedBackModel;
import com.prinelio.friendread.mvp.contract.FeedBackContract.FeedBackView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  /**
   * Model and view are passed to the presenter's constructor; the remaining four providers are
   * used only for the field writes that follow it.
   */
  private final Provider<FeedBackModel> modelProvider;

  private final Provider<FeedBackView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps references; calling a provider is deferred until a presenter is requested.
   */
  public FeedBackPresenterFactory(
      Provider<FeedBackModel> modelProvider,
      Provider<FeedBackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public FeedBackPresenter get() {
    return provisionPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static counterpart to the constructor taking the same six providers in the same order.
   */
  public static FeedBackPresenterFactory create(
      Provider<FeedBackModel> modelProvider,
      Provider<FeedBackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FeedBackPresenterFactory(
    modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Callable without a factory; the four injected fields are still unset while FeedBackPresenter's
   * constructor runs, so that constructor must not use them.
   */
  public static FeedBackPresenter provisionPresenter(
      Provider<FeedBackModel> modelProvider,
      Provider<FeedBackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    FeedBackPresenter instance = new FeedBackPresenter(modelProvider.get(), viewProvider.get());
    // Values are stored as the providers return them, null included; if a provider throws, the
    // exception propagates and no presenter is returned.
    FeedBackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FeedBackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FeedBackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FeedBackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
