/*
 * Serves the settings screen with two UserApi calls. logout passes the Retrofit observable
 * straight through. loadUserInfo runs the touristLogin request synchronously inside
 * Observable.create, so the network call happens on whichever thread subscribes.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.mvp.contract.SettingContract;
import com.prinelio.friendread.utils.DeviceUtils2;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.SettingModel {
    /**
     * Not set by the constructor: they are assigned from outside after construction and cleared
     * again in onDestroy.
     */
    Gson gson;
    Application application;

    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs the base cleanup first, then drops both references so the model stops holding the
     * Application and Gson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse> logout() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .logout();
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> loadUserInfo() {
        // The device id and invite code are read when loadUserInfo is called, not when the
        // returned observable is later subscribed.
        Map<String, String> params = new HashMap<>();
        params.put("login_device", DeviceUtils2.getDeviceId());
        params.put("invite_code", LoginCacheUtil.getInviteCode());
        return Observable.create(emitter -> requestUserInfo(params, emitter));
    }

    private void requestUserInfo(Map<String, String> params, ObservableEmitter emitter) throws Exception {
        // execute() blocks; Observable.create turns an exception from it into onError. A null
        // body, which Retrofit returns for non-success status codes, also ends as onError, because
        // RxJava 2 rejects null in onNext.
        Response<BaseResponse<UserInfoBean>> execute = mRepositoryManager.obtainRetrofitService(UserApi.class).touristLogin(params).execute();
        BaseResponse body = execute.body();
        emitter.onNext(body);
        emitter.onComplete();
    }
}
