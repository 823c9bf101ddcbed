/*
 * Constructs CommonBookListPresenter objects. A CommonBookListModel and CommonBookListView from
 * their providers go to the constructor, and the error handler, application, image loader and app
 * manager are then set as fields through CommonBookListPresenterMembersInjector. The factory only
 * stores providers, and no dependency is looked up before get() runs. The static newPresenter
 * performs the full wiring, so callers that have the six providers can build a presenter without
 * first creating this factory.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.CommonBookListContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonBookListPresenterFactory implements Factory<CommonBookListPresenter> {
  private final Provider<CommonBookListContract.CommonBookListModel> modelProvider;

  private final Provider<CommonBookListContract.CommonBookListView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Passes the stored providers to newPresenter. Every call returns a newly built presenter, and
   * every provider is asked again, so the factory keeps no presenter between calls.
   */
  @Override
  public CommonBookListPresenter get() {
    return newPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Records the six providers and does nothing else. Null arguments are accepted here and lead to
   * a NullPointerException only when get() reaches them.
   */
  public CommonBookListPresenterFactory(Provider<CommonBookListContract.CommonBookListModel> modelProvider, Provider<CommonBookListContract.CommonBookListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static CommonBookListPresenter newPresenter(Provider<CommonBookListContract.CommonBookListModel> modelProvider, Provider<CommonBookListContract.CommonBookListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor takes only the model and view. The remaining four services are assigned
    // afterwards, which is why the instance has to exist before the injector calls.
    CommonBookListPresenter instance = new CommonBookListPresenter(modelProvider.get(), viewProvider.get());
    // Providers are read one at a time in this order, once each per call. A failure in any of them
    // ends the call before the partially wired presenter can be returned.
    CommonBookListPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    CommonBookListPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CommonBookListPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommonBookListPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor, with identical arguments and result.
   */
  public static CommonBookListPresenterFactory create(Provider<CommonBookListContract.CommonBookListModel> modelProvider, Provider<CommonBookListContract.CommonBookListView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CommonBookListPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
