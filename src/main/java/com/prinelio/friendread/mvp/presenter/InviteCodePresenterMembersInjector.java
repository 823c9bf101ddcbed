/*
 * Sets four framework dependencies on an InviteCodePresenter by assigning its fields directly, so
 * those fields must be non-private and non-final. InviteCodePresenterFactory calls these right
 * after the constructor.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteCodePresenterMembersInjector {

  /**
   * The handler is not checked, so null is stored as given.
   */
  public static void injectErrorHandler(InviteCodePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(InviteCodePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(InviteCodePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(InviteCodePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
