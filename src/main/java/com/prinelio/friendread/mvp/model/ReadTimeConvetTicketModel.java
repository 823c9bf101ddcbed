/*
 * Provides only the base model lifecycle for ReadTimeConvetTicketContract and issues no requests.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.mvp.contract.ReadTimeConvetTicketContract;

@ActivityScope
public class ReadTimeConvetTicketModel extends BaseModel implements ReadTimeConvetTicketContract.ReadTimeConvertTicketContractModel {

    com.google.gson.Gson gson;
    Application application;

    public ReadTimeConvetTicketModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown, then drops the gson and application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
