/*
 * Builds InviteCodePresenter objects for Dagger from six providers held in final fields. get()
 * delegates to the static provisionPresenter. That method constructs the presenter with the model
 * and view, then sets its error handler, application, image loader and app manager through
 * InviteCodePresenterMembersInjector. Because no instance is kept, each get() returns a new
 * presenter and calls every provider once.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.InviteCodeContract.InviteCodeModel;
import com.prinelio.friendread.mvp.contract.InviteCodeContract.InviteCodeView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteCodePresenterFactory implements Factory<InviteCodePresenter> {
  /**
   * Model and view are the only constructor arguments; the other four providers supply fields set
   * after construction.
   */
  private final Provider<InviteCodeModel> modelProvider;

  private final Provider<InviteCodeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the providers only; they are first called inside get().
   */
  public InviteCodePresenterFactory(
      Provider<InviteCodeModel> modelProvider,
      Provider<InviteCodeView> viewProvider,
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
  public InviteCodePresenter get() {
    return provisionPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the same factory the constructor would from the same six providers.
   */
  public static InviteCodePresenterFactory create(
      Provider<InviteCodeModel> modelProvider,
      Provider<InviteCodeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InviteCodePresenterFactory(
    modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static so a presenter can be made without a factory instance. The four injected fields are
   * still unset while InviteCodePresenter's constructor runs, so that constructor must not depend
   * on them.
   */
  public static InviteCodePresenter provisionPresenter(
      Provider<InviteCodeModel> modelProvider,
      Provider<InviteCodeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    InviteCodePresenter instance = new InviteCodePresenter(modelProvider.get(), viewProvider.get());
    // Provider results are stored unchecked, null included; a provider that throws aborts the
    // method and the partly built presenter is discarded.
    InviteCodePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InviteCodePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InviteCodePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InviteCodePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
