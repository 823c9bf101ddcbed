/*
 * Creates BookScorePresenter objects by pulling a BookScoreContract model and view from providers
 * for the constructor. It then sets the error handler, application, image loader and app manager
 * on the new object through BookScorePresenterMembersInjector. The providers are only stored when
 * the factory is built and are first queried inside get(). The static newPresenter holds all the
 * wiring, so callers that have the providers need no factory instance.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.BookScoreContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookScorePresenterFactory implements Factory<BookScorePresenter> {
  private final Provider<BookScoreContract.Model> modelProvider;

  private final Provider<BookScoreContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Forwards the stored providers to newPresenter. Repeated calls each yield a separate presenter,
   * and every dependency is fetched again each time.
   */
  @Override
  public BookScorePresenter get() {
    return newPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Keeps the providers as given, with no null check. A missing provider surfaces only when get()
   * dereferences it.
   */
  public BookScorePresenterFactory(Provider<BookScoreContract.Model> modelProvider, Provider<BookScoreContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static BookScorePresenter newPresenter(Provider<BookScoreContract.Model> modelProvider, Provider<BookScoreContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Construction must come before the field assignments, since they write into this instance.
    // Until then, the four service fields are not yet set by this factory.
    BookScorePresenter instance = new BookScorePresenter(modelProvider.get(), viewProvider.get());
    // Providers are read once each and in this fixed order. An exception from any of them aborts
    // the call, and the partial presenter is never returned.
    BookScorePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    BookScorePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookScorePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookScorePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut that just calls the constructor.
   */
  public static BookScorePresenterFactory create(Provider<BookScoreContract.Model> modelProvider, Provider<BookScoreContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BookScorePresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
