/*
 * Fetches one page of wallet data from the payment service and unwraps the envelope to a
 * WalletResponse.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.PaymentApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.response.WalletResponse;
import com.prinelio.friendread.mvp.contract.MyWalletContract;

import io.reactivex.Observable;

@ActivityScope
public class MyWalletModel extends BaseModel implements MyWalletContract.MyWalletContractModel {

    com.google.gson.Gson gson;
    Application application;

    public MyWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The unchecked cast throws ClassCastException on a differently typed data field, and null
     * data becomes RxJava's null-mapper error. Both reach the subscriber as onError.
     */
    private static WalletResponse extractWallet(BaseResponse response) throws Exception {
        return (WalletResponse) response.data;
    }

    @Override
    public Observable<WalletResponse> getWallet(int page, int pageSize) {
        // page and pageSize go to the service in the same order they arrive.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getWallet(page, pageSize).map(MyWalletModel::extractWallet);
    }
}
