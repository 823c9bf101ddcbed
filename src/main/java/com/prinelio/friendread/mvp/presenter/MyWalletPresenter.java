/*
 * Loads one page of wallet data through the model on the io scheduler and passes the whole
 * response to the view on the main thread, or switches the view to its failed state.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.response.WalletResponse;
import com.prinelio.friendread.mvp.contract.MyWalletContract.MyWalletContractModel;
import com.prinelio.friendread.mvp.contract.MyWalletContract.MyWalletView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyWalletPresenter extends BasePresenter<MyWalletContractModel, MyWalletView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyWalletPresenter(MyWalletContractModel model, MyWalletView rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown so none of them outlives the activity
     * scope.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * page and size go to getWallet unchanged. The subscription is dropped when the view's
     * lifecycle ends, so a late reply does not reach a destroyed view.
     */
    public void loadWallet(int page, int size) {
        mModel.getWallet(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WalletResponse>(mErrorHandler){

                    @Override
                    public void onNext(WalletResponse response) {
                        showWallet(response);
                    }

                    private void showWallet (WalletResponse response) {
                        mRootView.setWallet(response);
                    }

                    // Here the view is told first and the error handler second, the reverse of the
                    // message presenter; both run on every failure.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.onLoadFailed();
                        super.onError(t);
                    }
                });
    }

}
