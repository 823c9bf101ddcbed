/*
 * Builds BookReviewsPresenter objects from six providers. The model and view go into the
 * constructor, then the error handler, application, image loader and app manager are written into
 * the new presenter's fields through BookReviewsPresenterMembersInjector. The factory only holds
 * the providers it was given, and nothing is resolved until get() runs. The static newPresenter
 * does the wiring, so code that already has the providers can build a presenter without a factory
 * object.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.BookReviewsContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookReviewsPresenterFactory implements Factory<BookReviewsPresenter> {
  private final Provider<BookReviewsContract.Model> modelProvider;

  private final Provider<BookReviewsContract.View> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Hands the stored providers to newPresenter. Each call therefore asks every provider again and
   * returns a newly constructed presenter, never a cached one.
   */
  @Override
  public BookReviewsPresenter get() {
    return newPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Stores the providers without calling them or checking them for null. A null provider only
   * fails later, with a NullPointerException once get() reaches it.
   */
  public BookReviewsPresenterFactory(Provider<BookReviewsContract.Model> modelProvider, Provider<BookReviewsContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static BookReviewsPresenter newPresenter(Provider<BookReviewsContract.Model> modelProvider, Provider<BookReviewsContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The constructor runs first because the injections below need an existing instance. Until
    // they finish, the four injected fields hold only what the constructor left in them.
    BookReviewsPresenter instance = new BookReviewsPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is asked exactly once per call, in this order. If one of them throws, the
    // partly wired presenter is dropped and nothing is returned.
    BookReviewsPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    BookReviewsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookReviewsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookReviewsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Does the same as calling the constructor directly.
   */
  public static BookReviewsPresenterFactory create(Provider<BookReviewsContract.Model> modelProvider, Provider<BookReviewsContract.View> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BookReviewsPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
