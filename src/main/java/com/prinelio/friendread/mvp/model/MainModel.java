/*
 * Fetches startup data for the main screen from UserApi: the newbie reward, a tourist data sync
 * and the reading ad settings. The reward and sync answers are returned raw. The ad settings are
 * mapped, and mapping them also stores the settings and the reported ip in LoginCacheUtil as a
 * side effect.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.NewBiePackageBean;
import com.prinelio.friendread.mvp.contract.MainContract;
import com.prinelio.friendread.utils.LoginCacheUtil;

import io.reactivex.Observable;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.MainModel {
    Gson gson;
    Application application;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<NewBiePackageBean>> getNewBiePackage() {
        // Returned unmapped, so the subscriber reads the NewBiePackageBean from data itself.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getNewReward();
    }

    @Override
    public Observable<BaseResponse> syncData() {
        // The sync answer is returned as the raw BaseResponse.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .syncTourist();
    }

    // caches the ad settings and the reported ip before handing the settings on
    private static AdConfigBean.ReadAdConfig extractAdConfig(BaseResponse<AdConfigBean> response) throws Exception {
        // A null data field throws here, before anything is written to LoginCacheUtil.
        AdConfigBean.ReadAdConfig config = response.data.getConfig_content();
        LoginCacheUtil.setReadAdConfig(config);
        AdConfigBean adConfig = response.data;
        String ip = adConfig.getIp();
        LoginCacheUtil.setUserRealIp(ip);
        return config;
    }

    @Override
    public Observable<AdConfigBean.ReadAdConfig> getReadAdConfig() {
        // The query value ads_speed is fixed. The cache writes in extractAdConfig run for each
        // answer, before the subscriber receives the config.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getAdSpeed("ads_speed")
                .map(MainModel::extractAdConfig);
    }
}
