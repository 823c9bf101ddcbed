/*
 * Produces BookSearchPresenter objects. It takes a BookSearchModel and BookSearchView from their
 * providers for the constructor, then fills the error handler, application, image loader and app
 * manager fields through BookSearchPresenterMembersInjector. The factory itself only holds
 * providers; none are called until get() or newPresenter runs. Because newPresenter is static and
 * receives the providers as arguments, it can wire a presenter without any factory instance.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.BookSearchContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookSearchPresenterFactory implements Factory<BookSearchPresenter> {
  private final Provider<BookSearchContract.BookSearchModel> modelProvider;

  private final Provider<BookSearchContract.BookSearchView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Runs newPresenter with the stored providers. Every call builds and returns a fresh presenter
   * and re-reads each provider, so no presenter is shared between calls by this code.
   */
  @Override
  public BookSearchPresenter get() {
    return newPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only saves the six providers. Nothing is validated here, so a null provider leads to a
   * NullPointerException on the first get().
   */
  public BookSearchPresenterFactory(Provider<BookSearchContract.BookSearchModel> modelProvider, Provider<BookSearchContract.BookSearchView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static BookSearchPresenter newPresenter(Provider<BookSearchContract.BookSearchModel> modelProvider, Provider<BookSearchContract.BookSearchView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The search model and view are passed at construction. The field injections that follow need
    // this object to exist first.
    BookSearchPresenter instance = new BookSearchPresenter(modelProvider.get(), viewProvider.get());
    // One get() per provider per call, in the listed order. If any provider throws, the call ends
    // without returning the half-wired presenter.
    BookSearchPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    BookSearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookSearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookSearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Same result as the public constructor.
   */
  public static BookSearchPresenterFactory create(Provider<BookSearchContract.BookSearchModel> modelProvider, Provider<BookSearchContract.BookSearchView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BookSearchPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
