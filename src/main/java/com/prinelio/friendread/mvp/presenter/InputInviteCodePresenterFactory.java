/*
 * Builds InputInviteCodePresenter objects for Dagger from six providers saved in final fields.
 * Each get() passes them to the static provisionPresenter. That method creates the presenter from
 * the model and view, then writes the error handler, application, image loader and app manager
 * into it through InputInviteCodePresenterMembersInjector. Nothing is cached, so repeated get()
 * calls produce separate presenters, each drawing one value from every provider.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.InputInviteCodeContract.InputInviteCodeModel;
import com.prinelio.friendread.mvp.contract.InputInviteCodeContract.InputInviteCodeView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InputInviteCodePresenterFactory implements Factory<InputInviteCodePresenter> {
  /**
   * Only this and the view provider reach the constructor; the other four are used for injecting
   * fields afterwards.
   */
  private final Provider<InputInviteCodeModel> modelProvider;

  private final Provider<InputInviteCodeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Records the providers without calling them, so no dependency exists until a presenter is
   * requested.
   */
  public InputInviteCodePresenterFactory(
      Provider<InputInviteCodeModel> modelProvider,
      Provider<InputInviteCodeView> viewProvider,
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
  public InputInviteCodePresenter get() {
    return provisionPresenter(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Same effect as the constructor with the same six providers in the same order.
   */
  public static InputInviteCodePresenterFactory create(
      Provider<InputInviteCodeModel> modelProvider,
      Provider<InputInviteCodeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InputInviteCodePresenterFactory(
    modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static so it needs no factory instance. The presenter's constructor runs before any of the
   * four fields is set, so it cannot use the error handler, application, image loader or app
   * manager.
   */
  public static InputInviteCodePresenter provisionPresenter(
      Provider<InputInviteCodeModel> modelProvider,
      Provider<InputInviteCodeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    InputInviteCodePresenter instance = new InputInviteCodePresenter(modelProvider.get(), viewProvider.get());
    // Each value is stored exactly as the provider returns it, with no null check; an exception
    // from a provider ends the build without returning a presenter.
    InputInviteCodePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    InputInviteCodePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    InputInviteCodePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    InputInviteCodePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
