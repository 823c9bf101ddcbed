/*
 * Sets the user's invite code through UserApi's setInviteCode and maps the answer down to its data
 * string.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.InviteCodeContract;

import io.reactivex.Observable;

@ActivityScope
public class InviteCodeModel extends BaseModel implements InviteCodeContract.InviteCodeModel {
    Gson gson;
    Application application;

    public InviteCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Returns data without checks; if it were null, RxJava's map would signal a
     * NullPointerException as onError.
     */
    private static String extractInviteCode(BaseResponse<String> response) throws Exception {
        return response.data;
    }

    /**
     * The chosen code is sent unchanged; the answer's data is the code the user now has.
     */
    @Override
    public Observable<String> bindCode(String inviteCode) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .setInviteCode(inviteCode)
                .map(InviteCodeModel::extractInviteCode);
    }
}
