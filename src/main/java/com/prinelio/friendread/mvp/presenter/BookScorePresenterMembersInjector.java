/*
 * Assigns shared framework services directly to fields of an already built BookScorePresenter,
 * which requires those fields to be visible in this package. Each call overwrites the previous
 * value with no null check. BookScorePresenterFactory uses all four right after the constructor.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BookScorePresenterMembersInjector {
  public static void injectErrorHandler(BookScorePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BookScorePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BookScorePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BookScorePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
