/*
 * Static setters that write the error handler, application, image loader and app manager straight
 * into a ReadInviteSharePresenter; the factory calls each once after the constructor returns.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadInviteSharePresenterMembersInjector {
  public static void injectErrorHandler(ReadInviteSharePresenter instance,
      RxErrorHandler errorHandler) {
    // Direct field writes need errorHandler and the other three fields to stay visible to this
    // package; making them private breaks this class.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadInviteSharePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadInviteSharePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReadInviteSharePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
