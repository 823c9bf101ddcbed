package com.prinelio.friendread.mvp.ui.activity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Direct field write that needs package access to the activity.
 */
public final class SplashActivity_MembersInjector {
  public static void injectErrorHandler(SplashActivity instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
