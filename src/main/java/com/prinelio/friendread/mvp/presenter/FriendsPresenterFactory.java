/*
 * Builds FriendsPresenter objects for Dagger from six stored providers. get() forwards them to the
 * static provisionPresenter. That method runs the presenter's constructor with the model and view,
 * then fills its error handler, application, image loader and app manager through
 * FriendsPresenterMembersInjector. Because nothing is cached, every get() returns a fresh
 * presenter and calls each provider once.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.FriendsContract.FriendsModel;
import com.prinelio.friendread.mvp.contract.FriendsContract.FriendsView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendsPresenterFactory implements Factory<FriendsPresenter> {
  /**
   * Used with the view provider for the constructor arguments; the other four providers are used
   * for field injection only.
   */
  private final Provider<FriendsModel> modelProvider;

  private final Provider<FriendsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers for later; no dependency is created until get() is called.
   */
  public FriendsPresenterFactory(
      Provider<FriendsModel> modelProvider,
      Provider<FriendsView> viewProvider,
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
  public FriendsPresenter get() {
    return provisionPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Equivalent to calling the constructor with the same six providers.
   */
  public static FriendsPresenterFactory create(
      Provider<FriendsModel> modelProvider,
      Provider<FriendsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FriendsPresenterFactory(
    modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static so it can be called without a factory instance. FriendsPresenter's constructor finishes
   * before any of the four fields is assigned, so it cannot depend on them.
   */
  public static FriendsPresenter provisionPresenter(
      Provider<FriendsModel> modelProvider,
      Provider<FriendsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    FriendsPresenter instance = new FriendsPresenter(modelProvider.get(), viewProvider.get());
    // Results are stored without null checks; a provider that throws stops the method and no
    // presenter is returned.
    FriendsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FriendsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FriendsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FriendsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
