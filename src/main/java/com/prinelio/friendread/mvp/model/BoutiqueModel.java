/*
 * Model for the boutique screen with no requests of its own: it holds only the repository manager
 * through BaseModel and drops its gson and application references when destroyed.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.mvp.contract.BoutiqueContract;

@FragmentScope
public class BoutiqueModel extends BaseModel implements BoutiqueContract.BoutiqueModel {
    Gson gson;
    Application application;

    public BoutiqueModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
