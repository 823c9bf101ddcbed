/*
 * Binds an invite code through the model. On success it shows the code returned by the call and
 * posts a UserInfoEvent on the default EventBus. Empty input is refused with a message before any
 * request is made.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.mvp.contract.InviteCodeContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

@ActivityScope
public class InviteCodePresenter extends BasePresenter<InviteCodeContract.InviteCodeModel, InviteCodeContract.InviteCodeView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public InviteCodePresenter(InviteCodeContract.InviteCodeModel model, InviteCodeContract.InviteCodeView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one stops here with the
     * message.
     */
    public void bindInviteCode(String inviteCodeTemp) {
        if (TextUtils.isEmpty(inviteCodeTemp)){
            mRootView.showMessage("邀请码不能为空");
            return;
        }
        mModel.bindCode(inviteCodeTemp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(errorHandler) {
                    @Override
                    public void onNext(String data) {
                        handleResult(data);
                    }

                    // The view shows the string the model returned, not inviteCodeTemp. The event
                    // is posted after that, on the main thread, to every subscriber of
                    // UserInfoEvent.
                    public void handleResult(String inviteCode) {
                        mRootView.setInviteCode(inviteCode);
                        EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
                    }

                    // Only hands the error to the injected handler; the view gets no further call
                    // on failure.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
