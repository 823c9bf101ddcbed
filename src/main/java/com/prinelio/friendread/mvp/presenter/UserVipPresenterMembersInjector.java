/*
 * Sets UserVipPresenter's error handler, application, image loader and app manager fields by plain
 * assignment, which needs them visible from this package.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserVipPresenterMembersInjector {
  /**
   * Nothing is checked: a null handler is stored, and a later call replaces the earlier one.
   */
  public static void injectErrorHandler(UserVipPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(UserVipPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(UserVipPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(UserVipPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
