/*
 * Assigns four framework dependencies directly to an ImportBookPresenter's fields, so those fields
 * must be non-private and non-final. ImportBookPresenterFactory calls these immediately after
 * construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ImportBookPresenterMembersInjector {

  /**
   * No check is made on the handler; null is stored as given.
   */
  public static void injectErrorHandler(ImportBookPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ImportBookPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ImportBookPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ImportBookPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
