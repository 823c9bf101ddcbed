/*
 * Static setters that place the error handler, application, image loader and app manager into a
 * RankingListPresenter's fields; the factory calls each once after construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankingListPresenterMembersInjector {
  public static void injectErrorHandler(RankingListPresenter instance,
      RxErrorHandler errorHandler) {
    // Assigns the field directly, so errorHandler and the other three fields must stay visible to
    // this package or this class fails to compile.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(RankingListPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(RankingListPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(RankingListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
