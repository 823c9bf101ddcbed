/*
 * Supplies the data for the "mine" screen as RxJava streams, built on Retrofit services obtained
 * from the repository manager. Each public method issues one request. Most then cast the
 * BaseResponse envelope's data field to a typed payload, while getIncome hands back the whole
 * envelope. Nothing is cached here, and the calls can run in any order.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.mvp.contract.MineContract;

import io.reactivex.Observable;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.MineContractModel {

    com.google.gson.Gson gson;
    Application application;

    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the two references after the base class teardown, so any code that reads them
     * afterwards sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getUserInfo().map(MineModel::extractUserInfo);
    }

    /**
     * A data field of another type makes the cast throw ClassCastException inside map, which
     * arrives as onError. A null data field makes RxJava's map emit a NullPointerException error
     * instead of an item.
     */
    private static UserInfoBean extractUserInfo(BaseResponse response) throws Exception {
        return (UserInfoBean) response.data;
    }

    @Override
    public Observable<BaseResponse> getIncome() {
        // Returns the book service's message list envelope as it arrives, without unwrapping data.
        return mRepositoryManager.obtainRetrofitService(BookApi.class).getMessageList();
    }

    @Override
    public Observable<ConfigBean> getClientConfig() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getClientConfig().map(MineModel::extractConfig);
    }

    private static ConfigBean extractConfig(BaseResponse response) throws Exception {
        return (ConfigBean) response.data;
    }

    @Override
    public Observable<String> getUserKey() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getInviteLink().map(MineModel::extractString);
    }

    private static String extractString(BaseResponse response) throws Exception {
        return (String) response.data;
    }
}
