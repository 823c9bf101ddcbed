/*
 * Builds the login and verification code requests for UserApi. Password and SMS logins add device
 * details themselves: the device id from DeviceUtils2, the phone type from DeviceUtils and, for
 * SMS, a fixed platform text and the channel read through the application field. Third-party login
 * instead writes the channel and device id into the caller's map before sending it with the phone
 * type.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DeviceUtils;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.mvp.contract.LoginContract;
import com.prinelio.friendread.utils.DeviceUtils2;

import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.LoginModel {
    Gson gson;
    Application application;

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * mobile and password are sent together with the device id and the phone type.
     */
    @Override
    public Observable<BaseResponse<UserInfoBean>> loginByPassword(String mobile,
                                                        String password) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .login(mobile, password,
                        DeviceUtils2.getDeviceId(),
                        DeviceUtils.getPhoneType());
    }


    @Override
    public Observable<BaseResponse<UserInfoBean>> loginByCode(String mobile,
                                                           String vcode, String password, String inviteCode, String name) {
        // loginBySms receives mobile, vcode, password, inviteCode, name, the phone type, the fixed
        // platform text and then the channel, in that order.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .loginBySms(mobile, vcode, password,
                        inviteCode, name, DeviceUtils.getPhoneType(),
                        "Android",
                        DeviceUtils2.getChannel(application));
    }

    /**
     * mobile and msg are forwarded to sendSmsCode unchanged.
     */
    @Override
    public Observable<BaseResponse> sendSmsCode(String mobile, String msg) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .sendSmsCode(mobile, msg);
    }

    @Override
    public Observable<BaseResponse<UserInfoBean>> loginWithMap(Map<String, String> params) {
        // Writes down_source and device into the caller's map, replacing any values already under
        // those keys, so the map passed in must be mutable.
        params.put("down_source", DeviceUtils2.getChannel(application));
        params.put("device", DeviceUtils2.getDeviceId());
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .thirdLogin(params, DeviceUtils.getPhoneType());
    }
}
