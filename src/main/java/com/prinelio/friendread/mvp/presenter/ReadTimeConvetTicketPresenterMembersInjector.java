/*
 * Static setters that write the error handler, application, image loader and app manager into a
 * ReadTimeConvetTicketPresenter; the factory calls each once, right after construction.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadTimeConvetTicketPresenterMembersInjector {
  public static void injectErrorHandler(ReadTimeConvetTicketPresenter instance,
      RxErrorHandler errorHandler) {
    // Writing the field directly requires errorHandler and its siblings to stay visible to this
    // package; making them private stops this class compiling.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(ReadTimeConvetTicketPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ReadTimeConvetTicketPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(ReadTimeConvetTicketPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
