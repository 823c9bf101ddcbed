/*
 * Loads one page of book tickets through the model on the io scheduler and hands the list and
 * total count to the view on the main thread, or puts the view in its error state.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.response.BookTicketsResponse;
import com.prinelio.friendread.mvp.contract.MyBookTicketContract.MyBookTicketContractModel;
import com.prinelio.friendread.mvp.contract.MyBookTicketContract.MyBookTicketView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyBookTicketPresenter extends BasePresenter<MyBookTicketContractModel, MyBookTicketView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyBookTicketPresenter(MyBookTicketContractModel model, MyBookTicketView rootView) {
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
     * The model receives number before page, the reverse of this method's parameter order. The
     * request is disposed when the view's lifecycle ends.
     */
    public void loadBookTickets(int page, int number) {
        mModel.getBookTickets(number, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BookTicketsResponse>(mErrorHandler){

                    @Override
                    public void onNext(BookTicketsResponse response) {
                        showBookTickets(response);
                    }

                    private void showBookTickets (BookTicketsResponse response) {
                        mRootView.showBookTickets(response.getList(), response.getCount());
                    }

                    // Overrides onError without calling super, so the injected error handler never
                    // sees these failures; only the view's error state is shown.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showBookTicketsError();
                    }
                });
    }
}
