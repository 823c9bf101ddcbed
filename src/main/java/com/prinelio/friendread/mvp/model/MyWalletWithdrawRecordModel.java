/*
 * Loads the withdraw history from the payment service's order list and flattens the ListResponse
 * envelope to a plain List of WithdrawRecordBean.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.PaymentApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.mvp.contract.WithdrawRecordContract;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class MyWalletWithdrawRecordModel extends BaseModel implements WithdrawRecordContract.MyWalletWithdrawRecordContractModel {

    com.google.gson.Gson gson;
    Application application;

    public MyWalletWithdrawRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<WithdrawRecordBean>> getWithdrawRecordList(int pageSize, int type) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getOrderList(pageSize, type).map(MyWalletWithdrawRecordModel::extractRecordList);
    }

    /**
     * The raw List cast is unchecked, so element types are not verified here. A mismatch surfaces
     * only when a consumer reads an item as WithdrawRecordBean.
     */
    private static List extractRecordList(BaseResponse response) throws Exception {
        return (List) ((ListResponse) response.data).list;
    }
}
