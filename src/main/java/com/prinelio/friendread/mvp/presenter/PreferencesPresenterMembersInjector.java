/*
 * Static setters that assign the error handler, application, image loader and app manager to a
 * PreferencesPresenter; the factory calls each once after construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PreferencesPresenterMembersInjector {
  public static void injectErrorHandler(PreferencesPresenter instance,
      RxErrorHandler errorHandler) {
    // Direct writes require errorHandler and its siblings to remain visible to this package;
    // making them private stops this class compiling.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PreferencesPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PreferencesPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PreferencesPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
