/*
 * Backs the withdraw screen. It reads the goods list and the bound WeChat account, creates a
 * withdraw order, and binds an account, each as a single request on the payment or user service.
 * Three of the four methods cast the envelope's data to their bean. bindWeChat returns the
 * envelope untouched, so the caller checks the outcome itself. No state is shared between the
 * calls.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.PaymentApi;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.bean.response.GoodsResponse;
import com.prinelio.friendread.mvp.contract.MyWalletWithdrawContract;

import io.reactivex.Observable;

import java.util.Map;

@ActivityScope
public class MyWalletWithdrawModel extends BaseModel implements MyWalletWithdrawContract.MyWalletWithdrawContractModel {

    com.google.gson.Gson gson;
    Application application;

    public MyWalletWithdrawModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    private static GoodsResponse extractGoods(BaseResponse response) throws Exception {
        return (GoodsResponse) response.data;
    }

    @Override
    public Observable<GoodsResponse> getGoods() {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getGoods().map(MyWalletWithdrawModel::extractGoods);
    }

    private static WeChatInfoBean extractWeChatInfo(BaseResponse response) throws Exception {
        return (WeChatInfoBean) response.data;
    }

    @Override
    public Observable<WeChatInfoBean> getWeChatInfo() {
        // The user service's getWxInfo endpoint supplies this data. A null data field ends the
        // stream with an error rather than emitting null.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getWxInfo().map(MyWalletWithdrawModel::extractWeChatInfo);
    }

    @Override
    public Observable<WithdrawRecordBean> withdraw(int channelType, int type) {
        // channelType and type are passed through in that order, and the reply's data is read as
        // the created WithdrawRecordBean.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).createWithdrawOrder(channelType, type).map(MyWalletWithdrawModel::extractWithdrawRecord);
    }

    private static WithdrawRecordBean extractWithdrawRecord(BaseResponse response) throws Exception {
        return (WithdrawRecordBean) response.data;
    }

    /**
     * params is handed straight to bindAccount, exactly as the caller built it.
     */
    @Override
    public Observable<BaseResponse> bindWeChat(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).bindAccount(params);
    }
}
