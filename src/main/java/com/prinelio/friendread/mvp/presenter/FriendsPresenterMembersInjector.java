/*
 * Writes four framework dependencies into a FriendsPresenter's fields by direct assignment, so
 * those fields must be non-private and non-final. FriendsPresenterFactory invokes them right after
 * construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FriendsPresenterMembersInjector {

  /**
   * The handler is stored unchecked, so null is accepted.
   */
  public static void injectErrorHandler(FriendsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FriendsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FriendsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FriendsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
