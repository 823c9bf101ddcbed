/*
 * Account model for unbinding: untieAccount hands the type string to UserApi, which the repository
 * manager supplies as a Retrofit service. The gson and application fields are set after
 * construction by AccountModelMembersInjector and cleared in onDestroy.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.AccountContract;

import io.reactivex.Observable;

@ActivityScope
public class AccountModel extends BaseModel implements AccountContract.AccountModel {
    Gson gson;
    Application application;

    public AccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Nulling the fields drops their references once this model is destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse> untieAccount(String type) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).untieAccount(type);
    }
}
