/*
 * Backs phone binding with two UserApi calls obtained from the repository manager: sendCode
 * requests an SMS code and bindPhone posts a caller-built parameter map. Both return the raw
 * BaseResponse without unwrapping it.
 */
package com.prinelio.friendread.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.BindPhoneContract;

import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class BindPhoneModel extends BaseModel implements BindPhoneContract.BindPhoneModel {

    public BindPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /** The code is of the login type (1): the phone becomes the account's login. */
    @Override
    public Observable<BaseResponse> sendCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendSmsCode(phone, "1");
    }

    @Override
    public Observable<BaseResponse> bindPhone(Map<String, String> params) {
        // The map is passed unchanged; the caller chooses its keys.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).bindMobile(params);
    }
}
