/*
 * Fills ReadingRecordPresenter's four collaborators through static setters, each doing one plain
 * assignment with no null check. They can run in any order, and the presenter must not use a field
 * before its setter has run.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills ReadingRecordPresenter's @Inject fields for its component.
 */
public final class ReadingRecordPresenterMembersInjector {
  public static void injectErrorHandler(ReadingRecordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(ReadingRecordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(ReadingRecordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(ReadingRecordPresenter instance, Application application) {
    instance.application = application;
  }
}
