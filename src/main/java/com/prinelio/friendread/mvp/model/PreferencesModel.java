/*
 * Sends the reader's chosen preference to the user service and returns the raw envelope.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.PreferencesContract;

import io.reactivex.Observable;

@ActivityScope
public class PreferencesModel extends BaseModel implements PreferencesContract.PreferencesContractModel {

    com.google.gson.Gson gson;
    Application application;

    public PreferencesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse> savePreference(int position) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getFrameRecommend(position);
    }
}
