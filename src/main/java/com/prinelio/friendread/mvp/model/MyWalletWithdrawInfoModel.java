/*
 * Provides only the shared model lifecycle for the withdraw-info contract and issues no requests.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.mvp.contract.WithdrawInfoContract;

@ActivityScope
public class MyWalletWithdrawInfoModel extends BaseModel implements WithdrawInfoContract.MyWalletWithdrawInfoContractModel {

    com.google.gson.Gson gson;
    Application application;

    public MyWalletWithdrawInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the gson and application references after the base class teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
