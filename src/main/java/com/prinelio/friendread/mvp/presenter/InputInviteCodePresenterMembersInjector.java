/*
 * Puts four framework dependencies straight into an InputInviteCodePresenter's fields, so those
 * fields must be non-private and non-final. InputInviteCodePresenterFactory calls these after
 * constructing the presenter.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InputInviteCodePresenterMembersInjector {

  /**
   * Assigns without checking, so a null handler is stored as is.
   */
  public static void injectErrorHandler(InputInviteCodePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(InputInviteCodePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(InputInviteCodePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(InputInviteCodePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
