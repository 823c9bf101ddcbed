/*
 * Sends profile edits to the server, each as a one-field parameter map: nickname, sex, age bracket
 * or avatar. An avatar is uploaded first, and the value the upload returns is sent as user_img in
 * a chained update. On success, applyUpdate copies the server's profile fields into the locally
 * stored user, updates the view, saves the record and posts it on EventBus. Each request shows
 * loading first and hides it on success or error.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.bean.response.UpdataInfoResponse;
import com.prinelio.friendread.mvp.contract.UserInfoEditContract;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity-scoped presenter for the profile editing screen.
 */
@ActivityScope
public class UserInfoEditPresenter extends BasePresenter<UserInfoEditContract.UserInfoEditModel, UserInfoEditContract.UserInfoEditView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public UserInfoEditPresenter(UserInfoEditContract.UserInfoEditModel model, UserInfoEditContract.UserInfoEditView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void updateNickname(String nickname) {
        // A null or empty nickname is rejected with a message and no request is made.
        if(TextUtils.isEmpty(nickname)){

            mRootView.showMessage("用户名字不能为空");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_nick",nickname);
        submitUpdate(params);
    }

    public void updateSex(String sex) {
        Map<String, String> params = new HashMap<>();
        // Only exactly "男" maps to "1"; any other value, including null, sends "2".
        params.put("user_sex",TextUtils.equals(sex,"男")?"1":"2");//1男 2女
        submitUpdate(params);
    }

    public void updateAge(String ageSectionId) {
        Map<String, String> params = new HashMap<>();
        // The age-section id is passed through as given, with no check.
        params.put("user_age",ageSectionId);
        submitUpdate(params);

    }

    /**
     * Copies image, sex, nickname and age from every response, not just the edited field. If no
     * stored user matches the cached user id, only the message is shown.
     */
    private void applyUpdate(UpdataInfoResponse o) {
        mRootView.showMessage("");

        UserInfoBean bean = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        if(bean != null){
            bean.setUser_img(o.getUser_img());
            bean.setUser_sex(o.getUser_sex());
            bean.setUser_nick(o.getUser_nick());
            bean.setUser_age(o.getUser_age());

            // The view is refreshed before the record is saved and before the EventBus post tells
            // other screens.
            mRootView.updateProgress(bean);
            DBManger.getInstance().saveUserInfo(bean);

            EventBus.getDefault().post(bean);
        }

    }

    public void uploadAvatar(String avatarPath){
        mRootView.showLoading();

        mModel.uploadAvatar(avatarPath)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(o -> buildAvatarRequest(o))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler){
                      @Override
                      public void onNext(Object o) {
                          // The chained update emits an UpdataInfoResponse, handled the same way
                          // as in submitUpdate.
                          handleUpdate(((UpdataInfoResponse)o));
                      }

                      public void handleUpdate(UpdataInfoResponse updataInfoResponse) {
                          applyUpdate(updataInfoResponse);
                          mRootView.hideLoading();
                      }
                      @Override
                      public void onError(Throwable t) {
                          super.onError(t);
                          mRootView.hideLoading();
                      }
                });

    }

    /**
     * Runs only after the upload has emitted. It clears the picture library's external cache, then
     * sends the returned value as user_img.
     */
    private ObservableSource buildAvatarRequest(String o) throws Exception {
        PictureFileUtils.deleteExternalCacheDirFile(application);
        HashMap<String, String> param = new HashMap<>();
        param.put("user_img", o);
        return mModel.updateUserInfo(param);
    }

    /**
     * Shared by the nickname, sex and age edits; the view's loading state stays on until success
     * or error.
     */
    private void submitUpdate(Map<String, String> params) {
        mRootView.showLoading();

        mModel.updateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler){
                    @Override
                    public void onNext(Object o) {
                        handleUpdate((UpdataInfoResponse) o);
                    }

                    public void handleUpdate(UpdataInfoResponse o) {
                        applyUpdate(o);
                        mRootView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}
