/*
 * Builds ImportBookPresenter objects for Dagger from six providers captured at construction. get()
 * calls the static provisionPresenter. That method constructs the presenter from the model and
 * view, then sets its error handler, application, image loader and app manager via
 * ImportBookPresenterMembersInjector. No presenter is retained, so each get() creates a new one
 * and calls every provider once.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.ImportBookContract.ImportBookModel;
import com.prinelio.friendread.mvp.contract.ImportBookContract.ImportBookView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ImportBookPresenterFactory implements Factory<ImportBookPresenter> {
  /**
   * Together with the view provider this feeds the constructor; the other four providers are
   * consumed by the field writes that follow.
   */
  private final Provider<ImportBookModel> modelProvider;

  private final Provider<ImportBookView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers only; resolving them is left to get().
   */
  public ImportBookPresenterFactory(
      Provider<ImportBookModel> modelProvider,
      Provider<ImportBookView> viewProvider,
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
  public ImportBookPresenter get() {
    return provisionPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a factory identical to the one the constructor would build from the same six
   * providers.
   */
  public static ImportBookPresenterFactory create(
      Provider<ImportBookModel> modelProvider,
      Provider<ImportBookView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ImportBookPresenterFactory(
    modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static so a presenter can be built without a factory. The four injected fields are assigned
   * only after construction, so ImportBookPresenter's constructor must not read them.
   */
  public static ImportBookPresenter provisionPresenter(
      Provider<ImportBookModel> modelProvider,
      Provider<ImportBookView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    ImportBookPresenter instance = new ImportBookPresenter(modelProvider.get(), viewProvider.get());
    // Provider results are stored as returned, null included; if any provider throws, the
    // exception propagates and the partly built presenter is lost.
    ImportBookPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ImportBookPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ImportBookPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ImportBookPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
