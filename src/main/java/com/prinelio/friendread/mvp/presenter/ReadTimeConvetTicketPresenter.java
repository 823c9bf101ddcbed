/*
 * Holds the injected error handler, app manager, image loader and application for the read-time
 * conversion screen and releases them when the screen is destroyed. It starts no requests of its
 * own.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.mvp.contract.ReadTimeConvetTicketContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ReadTimeConvetTicketPresenter extends BasePresenter<ReadTimeConvetTicketContract.ReadTimeConvertTicketContractModel, ReadTimeConvetTicketContract.ReadTimeConvetTicketView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ReadTimeConvetTicketPresenter(ReadTimeConvetTicketContract.ReadTimeConvertTicketContractModel model, ReadTimeConvetTicketContract.ReadTimeConvetTicketView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling these after super.onDestroy means the presenter stops referencing the
        // Application and the other shared objects once the screen is finished.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
