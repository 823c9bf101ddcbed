/*
 * Assembles BookrackPresenter objects. A BookrackModel and BookrackView from providers go to the
 * constructor, and the error handler, application, image loader and app manager are then injected
 * as fields through BookrackPresenterMembersInjector. Providers are kept as they are and first
 * used when get() runs. The static newPresenter performs the whole sequence, so it also works for
 * callers holding the providers without a factory object.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.mvp.contract.BookrackContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookrackPresenterFactory implements Factory<BookrackPresenter> {
  private final Provider<BookrackContract.BookrackModel> modelProvider;

  private final Provider<BookrackContract.BookrackView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Calls newPresenter with the fields above. The result is a new presenter on every call, with
   * each dependency requested anew.
   */
  @Override
  public BookrackPresenter get() {
    return newPresenter(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Saves the providers unchecked. A null one causes a NullPointerException only later, inside
   * get().
   */
  public BookrackPresenterFactory(Provider<BookrackContract.BookrackModel> modelProvider, Provider<BookrackContract.BookrackView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static BookrackPresenter newPresenter(Provider<BookrackContract.BookrackModel> modelProvider, Provider<BookrackContract.BookrackView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Building the object first is required, because the four injector calls below assign into it.
    // Before they run, those fields are not yet set by this factory.
    BookrackPresenter instance = new BookrackPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is queried once, in this order. An exception from any provider stops the call,
    // and no presenter is returned.
    BookrackPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    BookrackPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    BookrackPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BookrackPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static BookrackPresenterFactory create(Provider<BookrackContract.BookrackModel> modelProvider, Provider<BookrackContract.BookrackView> viewProvider, Provider<RxErrorHandler> rxErrorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new BookrackPresenterFactory(modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
