/*
 * Sets the shared framework services directly on fields of an already constructed
 * BookrackPresenter, so those fields must be visible from this package. Any value, null included,
 * is stored without checks and overwrites the prior one. BookrackPresenterFactory calls all four
 * after construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookrackPresenterMembersInjector {
  public static void injectErrorHandler(BookrackPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BookrackPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BookrackPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BookrackPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
