/*
 * Static setters that copy the error handler, application, image loader and app manager into a
 * MyWalletWithdrawPresenter's fields, called once each by the factory after the constructor
 * returns.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletWithdrawPresenterMembersInjector {
  public static void injectErrorHandler(MyWalletWithdrawPresenter instance,
      RxErrorHandler errorHandler) {
    // Assigns the field directly, so mErrorHandler and the other three fields must remain visible
    // from this package or this class no longer compiles.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(MyWalletWithdrawPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(MyWalletWithdrawPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(MyWalletWithdrawPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
