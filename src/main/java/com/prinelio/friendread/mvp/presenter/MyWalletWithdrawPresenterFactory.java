/*
 * Builds a MyWalletWithdrawPresenter from six injected providers: the view and model providers go
 * to its constructor, and the other four are set afterwards through
 * MyWalletWithdrawPresenterMembersInjector. Nothing is resolved while the factory is only held.
 * Each get() resolves all six providers anew and returns a fresh presenter, and the static create
 * and newMyWalletWithdrawPresenter methods expose the same steps without an instance.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import com.prinelio.friendread.mvp.contract.MyWalletWithdrawContract;
import javax.inject.Provider;

public final class MyWalletWithdrawPresenterFactory implements Factory<MyWalletWithdrawPresenter> {
  /**
   * Stored unresolved; the provider is asked for a value only inside newMyWalletWithdrawPresenter,
   * once per presenter.
   */
  private final Provider<MyWalletWithdrawContract.MyWalletWithdrawContractModel> viewProvider;

  private final Provider<MyWalletWithdrawContract.MyWalletWithdrawModel> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletWithdrawPresenterFactory(
      Provider<MyWalletWithdrawContract.MyWalletWithdrawContractModel> viewProvider,
      Provider<MyWalletWithdrawContract.MyWalletWithdrawModel> modelProvider,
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
  public MyWalletWithdrawPresenter get() {
    // Every call builds a new presenter, so callers that need one shared presenter must keep the
    // result themselves.
    return newMyWalletWithdrawPresenter(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyWalletWithdrawPresenterFactory create(
      Provider<MyWalletWithdrawContract.MyWalletWithdrawContractModel> viewProvider,
      Provider<MyWalletWithdrawContract.MyWalletWithdrawModel> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same effect as the constructor, with identical parameter order; providers of the same type
    // passed in the wrong slot are not detected here.
    return new MyWalletWithdrawPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Constructs the presenter, then injects the remaining fields in order.
  public static MyWalletWithdrawPresenter newMyWalletWithdrawPresenter(
      Provider<MyWalletWithdrawContract.MyWalletWithdrawContractModel> viewProvider,
      Provider<MyWalletWithdrawContract.MyWalletWithdrawModel> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so viewProvider.get() runs before
    // modelProvider.get(), and a throw from either leaves nothing to clean up.
    MyWalletWithdrawPresenter presenter = new MyWalletWithdrawPresenter(viewProvider.get(), modelProvider.get());
    // Field injection follows construction, so the presenter's constructor cannot rely on
    // mErrorHandler, mApplication, mImageLoader or mAppManager being set.
    MyWalletWithdrawPresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandlerProvider.get());
    MyWalletWithdrawPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    MyWalletWithdrawPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    MyWalletWithdrawPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // A throw from any provider before this point discards the half-wired presenter and passes the
    // exception to the caller.
    return presenter;
  }
}
