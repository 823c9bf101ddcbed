/*
 * Assigns each injected dependency straight onto a FileCategoryPresenter field, so those fields
 * must be non-private and non-final. Beyond the four framework objects it also sets the file
 * adapter and file stack. FileCategoryPresenterFactory calls all six after the constructor.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.bean.FileStack;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileCategoryPresenterMembersInjector {

  public static void injectErrorHandler(FileCategoryPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FileCategoryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FileCategoryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FileCategoryPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The adapter is written to the presenter's fileAdapter field; nothing is checked or copied.
   */
  public static void injectFileSystemAdapter(FileCategoryPresenter instance,
      FileSystemAdapter fileAdapter) {
    instance.fileAdapter = fileAdapter;
  }

  /**
   * Replaces any file stack the presenter already holds with the given reference.
   */
  public static void injectFileStack(FileCategoryPresenter instance, FileStack fileStack) {
    instance.fileStack = fileStack;
  }
}
