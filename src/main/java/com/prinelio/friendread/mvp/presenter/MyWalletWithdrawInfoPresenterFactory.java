/*
 * Builds a MyWalletWithdrawInfoPresenter from six injected providers: two feed its constructor and
 * four feed fields that MyWalletWithdrawInfoPresenterMembersInjector writes afterwards. The
 * factory only stores the providers and resolves nothing until get() is called. Each get()
 * resolves every provider again and returns a new presenter. The static create and
 * newMyWalletWithdrawInfoPresenter methods offer the same path without keeping a factory around.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import com.prinelio.friendread.mvp.contract.WithdrawInfoContract;
import javax.inject.Provider;

public final class MyWalletWithdrawInfoPresenterFactory implements Factory<MyWalletWithdrawInfoPresenter> {
  /**
   * Each provider is kept unresolved and is queried once for every presenter built, never when the
   * factory is constructed.
   */
  private final Provider<WithdrawInfoContract.MyWalletWithdrawInfoContractModel> viewProvider;

  private final Provider<WithdrawInfoContract.MyWalletWithdrawInfoModel> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletWithdrawInfoPresenterFactory(
      Provider<WithdrawInfoContract.MyWalletWithdrawInfoContractModel> viewProvider,
      Provider<WithdrawInfoContract.MyWalletWithdrawInfoModel> modelProvider,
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
  public MyWalletWithdrawInfoPresenter get() {
    // Delegates to the static builder, so a factory and a direct call wire presenters the same
    // way; two calls yield two distinct presenters.
    return newMyWalletWithdrawInfoPresenter(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyWalletWithdrawInfoPresenterFactory create(
      Provider<WithdrawInfoContract.MyWalletWithdrawInfoContractModel> viewProvider,
      Provider<WithdrawInfoContract.MyWalletWithdrawInfoModel> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to the constructor and takes the providers in the same parameter order, so
    // swapping two of the same type would silently miswire the presenter.
    return new MyWalletWithdrawInfoPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Constructs the presenter, then injects the remaining fields in order.
  public static MyWalletWithdrawInfoPresenter newMyWalletWithdrawInfoPresenter(
      Provider<WithdrawInfoContract.MyWalletWithdrawInfoContractModel> viewProvider,
      Provider<WithdrawInfoContract.MyWalletWithdrawInfoModel> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java evaluates the arguments left to right, so viewProvider is resolved before
    // modelProvider; if either throws, no presenter exists yet.
    MyWalletWithdrawInfoPresenter presenter = new MyWalletWithdrawInfoPresenter(viewProvider.get(), modelProvider.get());
    // These four fields are assigned only after the constructor returns, so code inside the
    // presenter's constructor still sees them unset and must not use them.
    MyWalletWithdrawInfoPresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandlerProvider.get());
    MyWalletWithdrawInfoPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    MyWalletWithdrawInfoPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    MyWalletWithdrawInfoPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // If any provider above throws, the partly wired presenter is discarded and the exception
    // reaches the caller of get().
    return presenter;
  }
}
