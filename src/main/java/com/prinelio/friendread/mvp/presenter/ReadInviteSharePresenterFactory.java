/*
 * Builds a ReadInviteSharePresenter from six injected providers. The view and model providers feed
 * its constructor, and ReadInviteSharePresenterMembersInjector then sets the error handler,
 * application, image loader and app manager. Holding the factory resolves nothing. Each get()
 * resolves all six again and returns a fresh presenter, and create and newReadInviteSharePresenter
 * offer the same steps statically.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import com.prinelio.friendread.mvp.contract.ReadInviteShareContract;
import javax.inject.Provider;

public final class ReadInviteSharePresenterFactory implements Factory<ReadInviteSharePresenter> {
  /**
   * Kept unresolved; a value is requested once for each presenter built in
   * newReadInviteSharePresenter.
   */
  private final Provider<ReadInviteShareContract.ReadInviteShareContractModel> viewProvider;

  private final Provider<ReadInviteShareContract.ReadInviteShareView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ReadInviteSharePresenterFactory(
      Provider<ReadInviteShareContract.ReadInviteShareContractModel> viewProvider,
      Provider<ReadInviteShareContract.ReadInviteShareView> modelProvider,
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
  public ReadInviteSharePresenter get() {
    // Delegates to the static builder, so both entry points wire presenters identically, and each
    // call returns a new one.
    return newReadInviteSharePresenter(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ReadInviteSharePresenterFactory create(
      Provider<ReadInviteShareContract.ReadInviteShareContractModel> viewProvider,
      Provider<ReadInviteShareContract.ReadInviteShareView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Matches the constructor's parameter order; providers of the same type placed in the wrong
    // slot are not caught here.
    return new ReadInviteSharePresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Constructs the presenter, then injects the remaining fields in order.
  public static ReadInviteSharePresenter newReadInviteSharePresenter(
      Provider<ReadInviteShareContract.ReadInviteShareContractModel> viewProvider,
      Provider<ReadInviteShareContract.ReadInviteShareView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so viewProvider resolves before modelProvider, and a
    // throw from either leaves no presenter behind.
    ReadInviteSharePresenter presenter = new ReadInviteSharePresenter(viewProvider.get(), modelProvider.get());
    // Field injection happens after construction, so errorHandler, application, imageLoader and
    // appManager are still unset inside the presenter's constructor.
    ReadInviteSharePresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandlerProvider.get());
    ReadInviteSharePresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ReadInviteSharePresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ReadInviteSharePresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // A throw from any provider before this point discards the half-wired presenter and passes the
    // exception to the caller.
    return presenter;
  }
}
