/*
 * Builds AccountPresenter objects for Dagger from six providers stored at construction. Each get()
 * passes those providers to the static provisionPresenter. That method pulls the model and view to
 * run the presenter's constructor, then pulls the error handler, application, image loader and app
 * manager and writes them into the new presenter through AccountPresenterMembersInjector. Nothing
 * is cached here, so every get() returns a new presenter and calls each provider once.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.AccountContract.AccountModel;
import com.prinelio.friendread.mvp.contract.AccountContract.AccountView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
  /**
   * Only this provider and the view provider reach the presenter's constructor; the other four
   * feed field injection after it.
   */
  private final Provider<AccountModel> modelProvider;

  private final Provider<AccountView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get()
   * runs.
   */
  public AccountPresenterFactory(
      Provider<AccountModel> modelProvider,
      Provider<AccountView> viewProvider,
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
  public AccountPresenter get() {
    return provisionPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns the same kind of factory the constructor would build from the same six providers.
   */
  public static AccountPresenterFactory create(
      Provider<AccountModel> modelProvider,
      Provider<AccountView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AccountPresenterFactory(
    modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static, so a presenter can be built without a factory instance. The four fields are set only
   * after the constructor returns, so the presenter's constructor cannot rely on them.
   */
  public static AccountPresenter provisionPresenter(
      Provider<AccountModel> modelProvider,
      Provider<AccountView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    AccountPresenter instance = new AccountPresenter(modelProvider.get(), viewProvider.get());
    // There are no null checks: whatever a provider returns, null included, is stored. An
    // exception from any provider escapes here and the partly filled presenter is dropped.
    AccountPresenterMembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
    AccountPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AccountPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AccountPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
