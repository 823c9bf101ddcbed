/*
 * Fetches a ready-made share image for the invite screen and hands the Bitmap to the view.
 * loadInviteShareImage runs the model call on an IO thread, delivers on the main thread and is
 * tied to the view's lifecycle. A bitmap that arrives goes to showInviteCode. A failure goes to
 * the shared error handler, and then the view's refreshing state is ended.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.mvp.contract.ReadInviteShareContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ReadInviteSharePresenter extends BasePresenter<ReadInviteShareContract.ReadInviteShareContractModel, ReadInviteShareContract.ReadInviteShareView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ReadInviteSharePresenter(ReadInviteShareContract.ReadInviteShareContractModel model, ReadInviteShareContract.ReadInviteShareView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the injected fields after the base cleanup lets go of the Application and the
        // other shared objects once the screen is destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loadInviteShareImage() {
        mModel.getShareImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Bitmap>(errorHandler) {
                    @Override
                    public void onNext(Bitmap sharedImage) {
                        showShareImage(sharedImage);
                    }

                    public void showShareImage(Bitmap sharedImage) {
                        mRootView.showInviteCode(sharedImage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // finishRefreshing is the only view call on the error path, so the view
                        // leaves its refreshing state even though no image arrived.
                        mRootView.finishRefreshing();
                    }
                });
    }
}
