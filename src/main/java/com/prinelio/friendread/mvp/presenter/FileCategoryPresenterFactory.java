/*
 * Builds FileCategoryPresenter objects for Dagger from eight providers. Unlike the plain
 * presenters, it also supplies a FileSystemAdapter and a FileStack. get() hands all eight to the
 * static provisionPresenter. That method creates the presenter from the model and view, then sets
 * the error handler, application, image loader, app manager, adapter and file stack in that order
 * through FileCategoryPresenterMembersInjector. No instance is kept, so each get() yields a new
 * presenter and calls every provider once; whether the adapter and stack are shared between
 * presenters depends only on what their providers return.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.prinelio.friendread.bean.FileStack;
import com.prinelio.friendread.mvp.contract.FileCategoryContract.FileCategoryModel;
import com.prinelio.friendread.mvp.contract.FileCategoryContract.FileCategoryView;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FileCategoryPresenterFactory implements Factory<FileCategoryPresenter> {
  /**
   * Model and view go to the constructor; the other six providers, including the adapter and file
   * stack, feed field writes afterwards.
   */
  private final Provider<FileCategoryModel> modelProvider;

  private final Provider<FileCategoryView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Each value from this provider ends up in the presenter's fileAdapter field.
   */
  private final Provider<FileSystemAdapter> fileSystemAdapterProvider;

  private final Provider<FileStack> fileStackProvider;

  /**
   * Only records the eight providers; none is called here.
   */
  public FileCategoryPresenterFactory(
      Provider<FileCategoryModel> modelProvider,
      Provider<FileCategoryView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider,
      Provider<FileStack> fileStackProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.fileSystemAdapterProvider = fileSystemAdapterProvider;
    this.fileStackProvider = fileStackProvider;
  }

  @Override
  public FileCategoryPresenter get() {
    return provisionPresenter(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, fileSystemAdapterProvider, fileStackProvider);
  }

  /**
   * Produces the same factory as the constructor for the same eight providers, in the same
   * parameter order.
   */
  public static FileCategoryPresenterFactory create(
      Provider<FileCategoryModel> modelProvider,
      Provider<FileCategoryView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider,
      Provider<FileStack> fileStackProvider) {
    return new FileCategoryPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, fileSystemAdapterProvider, fileStackProvider);
  }

  /**
   * Static so it works without a factory instance. All six injected fields, the adapter and file
   * stack among them, are empty while the constructor runs and are filled only after it returns.
   */
  public static FileCategoryPresenter provisionPresenter(
      Provider<FileCategoryModel> modelProvider,
      Provider<FileCategoryView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider,
      Provider<FileSystemAdapter> fileSystemAdapterProvider,
      Provider<FileStack> fileStackProvider) {
    FileCategoryPresenter instance = new FileCategoryPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is called once and its result stored unchecked, null included; an exception
    // from any provider aborts the build and the presenter is not returned.
    FileCategoryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FileCategoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    FileCategoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FileCategoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The adapter and file stack are set last, so any earlier injection step that failed leaves
    // them unset on the discarded instance.
    FileCategoryPresenterMembersInjector.injectFileSystemAdapter(instance, fileSystemAdapterProvider.get());
    FileCategoryPresenterMembersInjector.injectFileStack(instance, fileStackProvider.get());
    return instance;
  }
}
