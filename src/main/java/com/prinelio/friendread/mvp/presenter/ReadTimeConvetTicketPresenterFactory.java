/*
 * Builds a ReadTimeConvetTicketPresenter from six injected providers: two supply constructor
 * arguments and four supply fields that ReadTimeConvetTicketPresenterMembersInjector writes
 * afterwards. The factory only stores the providers and resolves nothing until get() is called.
 * Each get() resolves every provider again and returns a new presenter. The static create and
 * newReadTimeConvetTicketPresenter methods follow the same path without a factory instance.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import com.prinelio.friendread.mvp.contract.ReadTimeConvetTicketContract;
import javax.inject.Provider;

public final class ReadTimeConvetTicketPresenterFactory implements Factory<ReadTimeConvetTicketPresenter> {
  /**
   * Each provider is held unresolved and queried once per presenter built, never when the factory
   * itself is constructed.
   */
  private final Provider<ReadTimeConvetTicketContract.ReadTimeConvertTicketContractModel> viewProvider;

  private final Provider<ReadTimeConvetTicketContract.ReadTimeConvetTicketView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadTimeConvetTicketPresenterFactory(
      Provider<ReadTimeConvetTicketContract.ReadTimeConvertTicketContractModel> viewProvider,
      Provider<ReadTimeConvetTicketContract.ReadTimeConvetTicketView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ReadTimeConvetTicketPresenter get() {
    // Delegates to the static builder, so both routes wire presenters the same way; two calls give
    // two separate presenters.
    return newReadTimeConvetTicketPresenter(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ReadTimeConvetTicketPresenterFactory create(
      Provider<ReadTimeConvetTicketContract.ReadTimeConvertTicketContractModel> viewProvider,
      Provider<ReadTimeConvetTicketContract.ReadTimeConvetTicketView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as the constructor and takes the providers in the same order, so swapping two providers
    // of one type would silently miswire the presenter.
    return new ReadTimeConvetTicketPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Constructs the presenter, then injects the remaining fields in order.
  public static ReadTimeConvetTicketPresenter newReadTimeConvetTicketPresenter(
      Provider<ReadTimeConvetTicketContract.ReadTimeConvertTicketContractModel> viewProvider,
      Provider<ReadTimeConvetTicketContract.ReadTimeConvetTicketView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java evaluates viewProvider.get() before modelProvider.get(); if either throws, no presenter
    // has been created yet.
    ReadTimeConvetTicketPresenter presenter = new ReadTimeConvetTicketPresenter(viewProvider.get(), modelProvider.get());
    // These four fields are assigned only after the constructor returns, so code in the
    // presenter's constructor sees errorHandler, application, imageLoader and appManager still
    // unset.
    ReadTimeConvetTicketPresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandlerProvider.get());
    ReadTimeConvetTicketPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ReadTimeConvetTicketPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ReadTimeConvetTicketPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // If any provider above throws, the partly wired presenter is discarded and the exception
    // reaches the caller of get().
    return presenter;
  }
}
