/*
 * Loads one page of trading records by calling the PaymentApi wallet endpoint and keeping only the
 * list inside its data, so callers receive a plain List instead of the wallet wrapper.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.PaymentApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.bean.response.WalletResponse;
import com.prinelio.friendread.mvp.contract.TradingRecordContract;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class TradingRecordModel extends BaseModel implements TradingRecordContract.TradingRecordModel {
    Gson gson;
    Application application;

    public TradingRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * The trading rows come with the wallet page; a null response or data surfaces as onError.
     */
    private static List<TradingRecordBean> extractRecords(BaseResponse<WalletResponse> response) throws Exception {
        // A null list from getList also fails: RxJava 2's map rejects a null result and signals
        // onError.
        return response.data.getList();
    }

    @Override
    public Observable<List<TradingRecordBean>> loadTradingRecords(int page, int pageSize) {
        // Arguments reach getWallet as (pageSize, page), the reverse of this method's order; for
        // example, loadTradingRecords(2, 20) calls getWallet(20, 2).
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getWallet(pageSize, page).map(TradingRecordModel::extractRecords);
    }
}
