package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.mvp.contract.TradingRecordContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * Backs the trading record list, requested by page and page size.
 */
@ActivityScope
public class TradingRecordModel extends BaseModel implements TradingRecordContract.TradingRecordModel {
    Gson gson;
    Application application;

    public TradingRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs before the injected references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<List<TradingRecordBean>> loadTradingRecords(int page, int pageSize) {
        return null;
    }
}
