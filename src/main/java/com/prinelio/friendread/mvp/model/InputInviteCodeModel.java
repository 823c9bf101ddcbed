/*
 * Sends an invite code entered by the user to UserApi's bindInviteCode and returns the server's
 * raw BaseResponse as an Observable.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.InputInviteCodeContract;

import io.reactivex.Observable;

@ActivityScope
public class InputInviteCodeModel extends BaseModel implements InputInviteCodeContract.InputInviteCodeModel {
    Gson gson;
    Application application;

    public InputInviteCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The code is passed on unchanged; no trimming or checks are done here.
     */
    @Override
    public Observable<BaseResponse> submitCode(String inviteCode) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .bindInviteCode(inviteCode);
    }
}
