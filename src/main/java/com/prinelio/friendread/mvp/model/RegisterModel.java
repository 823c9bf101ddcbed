/*
 * Drives the register screen with two user-service requests, an SMS code request and a submission,
 * each returning the raw envelope.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.RegisterContract;

import io.reactivex.Observable;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.RegisterContractModel {

    com.google.gson.Gson gson;
    Application application;

    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse> requestSmsCode(String type, String phoneNumber) {
        // type and phoneNumber are forwarded to sendSmsCode in that order.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendSmsCode(type, phoneNumber);
    }

    @Override
    public Observable<BaseResponse> submitRegistration(String phoneNumber, String sms, String pwd, String uid) {
        // The submission goes to the resetPassword endpoint, which takes the password before the
        // SMS code, so the arguments are reordered to (phoneNumber, pwd, sms, uid).
        return mRepositoryManager.obtainRetrofitService(UserApi.class).resetPassword(phoneNumber, pwd, sms, uid);
    }
}
