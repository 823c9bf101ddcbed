/*
 * Static setters that write the error handler, application, image loader and app manager straight
 * into a MyWalletWithdrawInfoPresenter; the factory calls each one once, right after construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyWalletWithdrawInfoPresenterMembersInjector {
  public static void injectErrorHandler(MyWalletWithdrawInfoPresenter instance,
      RxErrorHandler errorHandler) {
    // Writing the field directly requires mErrorHandler and its siblings to stay visible to this
    // package; making them private stops this class compiling.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(MyWalletWithdrawInfoPresenter instance,
      Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(MyWalletWithdrawInfoPresenter instance,
      ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(MyWalletWithdrawInfoPresenter instance,
      AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
