/*
 * Backs the splash screen with a device login and an ad fetch through UserApi. deviceLogin wraps a
 * blocking touristLogin call in Observable.create, so the request runs on the subscribing thread.
 * fetchAd chains onto the Retrofit observable and narrows each response's data to AppAdResponse.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.ad.ADRequestBean;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.mvp.contract.SplashContract;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.SplashModel {
    /**
     * Filled in from outside after construction, and set back to null by onDestroy.
     */
    Gson gson;
    Application application;

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<BaseResponse<UserInfoBean>> deviceLogin(String device, String inviteCode) {
        // The device and invite code come from the caller and are captured in the map as soon as
        // this method runs, before any subscription.
        Map<String, String> params = new HashMap<>();
        params.put("login_device", device);
        params.put("invite_code", inviteCode);
        return Observable.create(emitter -> requestLogin(params, emitter));
    }

    private void requestLogin(Map<String, String> params, ObservableEmitter emitter) throws Exception {
        // Observable.create converts an exception from the blocking execute() into onError. A null
        // body, as Retrofit gives for non-success status codes, is also reported as onError, since
        // RxJava 2 refuses null in onNext.
        Response<BaseResponse<UserInfoBean>> execute = mRepositoryManager.obtainRetrofitService(UserApi.class).touristLogin(params).execute();
        BaseResponse body = execute.body();
        emitter.onNext(body);
        emitter.onComplete();
    }

    @Override
    public Observable<AppAdResponse> fetchAd(APPAdType type) {
        // The request bean is built from the given ad type and the constant 1, and extractAd runs
        // once for each response emitted.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getAdPlan(new ADRequestBean(type, 1))
                .map(SplashModel::extractAd);
    }

    /* 提取广告数据 */
    private static AppAdResponse extractAd(BaseResponse response) throws Exception {
        // Data of another type fails this cast with ClassCastException. Null data makes map return
        // null, which RxJava 2 rejects; both reach subscribers as onError.
        return (AppAdResponse) response.data;
    }

}
