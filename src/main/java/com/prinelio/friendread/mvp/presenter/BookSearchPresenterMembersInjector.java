/*
 * Copies each framework service into the matching field of an existing BookSearchPresenter, so
 * those fields must be accessible within this package. Values are stored as given, including null,
 * and replace anything set before. BookSearchPresenterFactory calls these right after
 * construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookSearchPresenterMembersInjector {
  public static void injectErrorHandler(BookSearchPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BookSearchPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BookSearchPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BookSearchPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
