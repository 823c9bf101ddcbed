/*
 * Builds a PreferencesPresenter from six injected providers: two supply constructor arguments, and
 * four supply fields that PreferencesPresenterMembersInjector sets afterwards. The factory
 * resolves nothing while it is only held. Each get() resolves every provider once more and returns
 * a new presenter, and create and newPreferencesPresenter expose the same path statically.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import com.prinelio.friendread.mvp.contract.PreferencesContract;
import javax.inject.Provider;

public final class PreferencesPresenterFactory implements Factory<PreferencesPresenter> {
  /**
   * Kept unresolved; newPreferencesPresenter asks it for a value once per presenter.
   */
  private final Provider<PreferencesContract.PreferencesContractModel> viewProvider;

  private final Provider<PreferencesContract.PreferencesView> modelProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PreferencesPresenterFactory(
      Provider<PreferencesContract.PreferencesContractModel> viewProvider,
      Provider<PreferencesContract.PreferencesView> modelProvider,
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
  public PreferencesPresenter get() {
    // Each call produces a distinct presenter, so any sharing of one presenter must be arranged by
    // the caller.
    return newPreferencesPresenter(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static PreferencesPresenterFactory create(
      Provider<PreferencesContract.PreferencesContractModel> viewProvider,
      Provider<PreferencesContract.PreferencesView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as the constructor with the same parameter order; providers of one type placed in the
    // wrong slot are not detected.
    return new PreferencesPresenterFactory(viewProvider, modelProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  // Constructs the presenter, then injects the remaining fields in order.
  public static PreferencesPresenter newPreferencesPresenter(
      Provider<PreferencesContract.PreferencesContractModel> viewProvider,
      Provider<PreferencesContract.PreferencesView> modelProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Left-to-right argument evaluation resolves viewProvider first, then modelProvider; a throw
    // from either means no presenter exists yet.
    PreferencesPresenter presenter = new PreferencesPresenter(viewProvider.get(), modelProvider.get());
    // Runs after the constructor, so errorHandler, application, imageLoader and appManager are
    // unset for any code in the presenter's constructor.
    PreferencesPresenterMembersInjector.injectErrorHandler(presenter, rxErrorHandlerProvider.get());
    PreferencesPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    PreferencesPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    PreferencesPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    // If any provider above throws, the partly wired presenter is dropped and the exception
    // propagates.
    return presenter;
  }
}
