/*
 * Fills ReaderPresenter's collaborators through static one-line setters, one per field. No value
 * is checked, so null is stored as is. The setters do not depend on one another, can run in any
 * order, and a repeated call keeps only its last value. The presenter must not use a field before
 * its setter has run.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets presenter fields by plain assignment, which requires them to be reachable from this
 * package.
 */
public final class ReaderPresenterMembersInjector {
  public static void injectErrorHandler(ReaderPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(ReaderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectImageLoader(ReaderPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplication(ReaderPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * The reader and category adapters are stored as given and are not created here.
   */
  public static void injectReaderAdapter(ReaderPresenter instance, ReaderAdapter readerAdapter) {
    instance.readerAdapter = readerAdapter;
  }

  public static void injectCategoryAdapter(ReaderPresenter instance, CategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }

  /**
   * Takes the nested ReadAdConfig type, not the enclosing AdConfigBean.
   */
  public static void injectReadAdConfig(ReaderPresenter instance, AdConfigBean.ReadAdConfig readAdConfig) {
    instance.readAdConfig = readAdConfig;
  }
}
