/*
 * Builds a RankingListPresenter from six injected providers: two go into its constructor, and four
 * go into fields set afterwards through RankingListPresenterMembersInjector. Nothing is resolved
 * until get() runs. Each call resolves all providers again and returns a new presenter, and create
 * and newRankingListPresenter give the same result without a factory instance.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import com.prinelio.friendread.mvp.contract.RankingListContract;
import javax.inject.Provider;

public final class RankingListPresenterFactory implements Factory<RankingListPresenter> {
  /**
   * Stored unresolved and queried once for every presenter built, never at factory construction.
   */
  private final Provider<RankingListContract.RankingListContractModel> viewProvider;

  private final Provider<RankingListContract.RankingListView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RankingListPresenterFactory(
      Provider<RankingListContract.RankingListContractModel> viewProvider,
      Provider<RankingListContract.RankingListView> modelProvider,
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
  public RankingListPresenter get() {
    // Delegates to the static builder; every call returns a separate presenter wired the same way.
    return newRankingListPresenter(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RankingListPresenterFactory create(
      Provider<RankingListContract.RankingListContractModel> viewProvider,
      Provider<RankingListContract.RankingListView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to the constructor with identical parameter order, so providers of the same type
    // given in the wrong slot would miswire the presenter unnoticed.
    return new RankingListPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Constructs the presenter, then injects the remaining fields in order.
  public static RankingListPresenter newRankingListPresenter(
      Provider<RankingListContract.RankingListContractModel> viewProvider,
      Provider<RankingListContract.RankingListView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java evaluates viewProvider.get() before modelProvider.get(); if either throws, no presenter
    // is created.
    RankingListPresenter presenter = new RankingListPresenter(viewProvider.get(), modelProvider.get());
    // Set only after the constructor returns, so the presenter's constructor cannot use
    // errorHandler, application, imageLoader or appManager.
    RankingListPresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandlerProvider.get());
    RankingListPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    RankingListPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    RankingListPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // Any provider that throws before this return discards the partly wired presenter and hands
    // the exception to the caller.
    return presenter;
  }
}
