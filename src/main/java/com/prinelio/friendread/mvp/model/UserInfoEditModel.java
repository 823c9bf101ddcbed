/*
 * Handles profile editing. uploadAvatar passes the local file path to the shared QiNiuUploader
 * instance and returns its observable. updateUserInfo sends the given field map through UserApi
 * and narrows the response data to UpdataInfoResponse.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.response.UpdataInfoResponse;
import com.prinelio.friendread.mvp.contract.UserInfoEditContract;
import com.prinelio.friendread.upload.QiNiuUploader;

import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class UserInfoEditModel extends BaseModel implements UserInfoEditContract.UserInfoEditModel {
    Gson gson;
    Application application;

    public UserInfoEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<String> uploadAvatar(String path) {
        // The emitted String and any error come straight from the uploader; this model adds no
        // mapping or threading.
        return QiNiuUploader.getInstance().uploadFile(path);
    }

    /* 提取更新信息 */
    private static UpdataInfoResponse extractUpdateInfo(BaseResponse response) throws Exception {
        // Data of another type throws ClassCastException inside map, and null data is rejected by
        // RxJava 2's map; both arrive as onError.
        return (UpdataInfoResponse) response.data;
    }

    @Override
    public Observable<UpdataInfoResponse> updateUserInfo(Map<String, String> rquestBody) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .updateUserInfo(rquestBody)
                .map(UserInfoEditModel::extractUpdateInfo);
    }
}
