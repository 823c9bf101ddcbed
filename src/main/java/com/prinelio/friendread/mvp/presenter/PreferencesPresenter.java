/*
 * Sends one preference value to the model and tells the view when the request ends.
 * updatePreference runs the save on an IO thread, delivers on the main thread and is bound to the
 * view's lifecycle. The same onPreferenceChanged callback fires on success and on failure, so the
 * view hears back either way.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.PreferencesContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PreferencesPresenter extends BasePresenter<PreferencesContract.PreferencesContractModel, PreferencesContract.PreferencesView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public PreferencesPresenter(PreferencesContract.PreferencesContractModel model, PreferencesContract.PreferencesView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the injected references once the screen is destroyed keeps this presenter from
        // holding the Application and the other shared objects.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The int is passed through as it is. Whatever its values mean is decided by the model and the
     * view, not here.
     */
    public void updatePreference(int preference) {
        mModel.savePreference(preference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse reps) {
                        // The BaseResponse content is not inspected, so any emitted response
                        // counts as a finished save.
                        onPreferenceUpdated(reps);
                    }

                    public void onPreferenceUpdated(BaseResponse reps) {
                        mRootView.onPreferenceChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error handler reports the failure first, and then the view still
                        // gets onPreferenceChanged. It cannot tell from this call whether the save
                        // took effect.
                        super.onError(e);
                        mRootView.onPreferenceChanged();
                    }
                });
    }
}
