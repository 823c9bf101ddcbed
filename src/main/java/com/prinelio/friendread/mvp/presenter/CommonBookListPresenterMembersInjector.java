/*
 * Assigns shared framework services straight to fields of an already built
 * CommonBookListPresenter, so those fields must be visible in this package. Each method stores its
 * argument as given, null included, and replaces any earlier value. CommonBookListPresenterFactory
 * calls all four right after construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonBookListPresenterMembersInjector {
  public static void injectErrorHandler(CommonBookListPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(CommonBookListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CommonBookListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CommonBookListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
