/*
 * Writes each framework service straight into the matching field of an existing
 * BookReviewsPresenter, so those fields must be reachable from this package. Every method replaces
 * any earlier value and accepts null without a check. BookReviewsPresenterFactory calls them in
 * sequence right after construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookReviewsPresenterMembersInjector {
  public static void injectErrorHandler(BookReviewsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BookReviewsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BookReviewsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BookReviewsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
