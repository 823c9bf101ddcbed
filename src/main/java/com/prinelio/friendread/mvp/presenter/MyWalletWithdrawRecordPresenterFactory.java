/*
 * Builds a MyWalletWithdrawRecordPresenter from six injected providers. The view and model
 * providers supply constructor arguments, and MyWalletWithdrawRecordPresenterMembersInjector then
 * sets the error handler, application, image loader and app manager. The factory stores providers
 * only, so nothing is resolved until get() runs. Each get() resolves all providers again and
 * returns a new presenter, while the static create and newMyWalletWithdrawRecordPresenter methods
 * perform the same steps without an instance.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import com.prinelio.friendread.mvp.contract.WithdrawRecordContract;
import javax.inject.Provider;

public final class MyWalletWithdrawRecordPresenterFactory implements Factory<MyWalletWithdrawRecordPresenter> {
  /**
   * Held unresolved and queried once for each presenter built, never during factory construction.
   */
  private final Provider<WithdrawRecordContract.MyWalletWithdrawRecordContractModel> viewProvider;

  private final Provider<WithdrawRecordContract.MyWalletWithdrawRecordModel> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWalletWithdrawRecordPresenterFactory(
      Provider<WithdrawRecordContract.MyWalletWithdrawRecordContractModel> viewProvider,
      Provider<WithdrawRecordContract.MyWalletWithdrawRecordModel> modelProvider,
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
  public MyWalletWithdrawRecordPresenter get() {
    // Delegates to the static builder, so both routes produce presenters wired identically, and
    // every call yields a separate presenter.
    return newMyWalletWithdrawRecordPresenter(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static MyWalletWithdrawRecordPresenterFactory create(
      Provider<WithdrawRecordContract.MyWalletWithdrawRecordContractModel> viewProvider,
      Provider<WithdrawRecordContract.MyWalletWithdrawRecordModel> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Takes the same providers in the same order as the constructor, so two providers of the same
    // type in the wrong slot would miswire the presenter without any error here.
    return new MyWalletWithdrawRecordPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Constructs the presenter, then injects the remaining fields in order.
  public static MyWalletWithdrawRecordPresenter newMyWalletWithdrawRecordPresenter(
      Provider<WithdrawRecordContract.MyWalletWithdrawRecordContractModel> viewProvider,
      Provider<WithdrawRecordContract.MyWalletWithdrawRecordModel> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java resolves viewProvider before modelProvider because arguments are evaluated left to
    // right; if either throws, no presenter is created.
    MyWalletWithdrawRecordPresenter presenter = new MyWalletWithdrawRecordPresenter(viewProvider.get(), modelProvider.get());
    // The four fields are set only after the constructor has returned, so the presenter's
    // constructor sees errorHandler, application, imageLoader and appManager still unset.
    MyWalletWithdrawRecordPresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandlerProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    MyWalletWithdrawRecordPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // If a provider throws before this return, the partly wired presenter is lost and the
    // exception reaches the caller of get().
    return presenter;
  }
}
