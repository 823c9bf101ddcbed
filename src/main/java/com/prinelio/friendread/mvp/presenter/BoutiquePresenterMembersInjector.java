/*
 * Writes each framework service into the corresponding field of an existing BoutiquePresenter, so
 * those fields must be reachable within this package. No null check is made, and a later call
 * replaces the earlier value. BoutiquePresenterFactory invokes these right after construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BoutiquePresenterMembersInjector {
  public static void injectErrorHandler(BoutiquePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BoutiquePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BoutiquePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BoutiquePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
