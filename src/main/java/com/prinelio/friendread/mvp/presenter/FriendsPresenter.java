/*
 * Loads one page of the friend list through the model and hands it to the view. The request runs
 * on the io scheduler, delivers on the main thread and is bound to the view's lifecycle. A failure
 * goes first to the injected error handler and is then reported to the view as a load-more error.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.mvp.contract.FriendsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FriendsPresenter extends BasePresenter<FriendsContract.FriendsModel, FriendsContract.FriendsView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public FriendsPresenter(FriendsContract.FriendsModel model, FriendsContract.FriendsView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * pageIndex and page_size are passed to the model unchanged. This presenter keeps no paging
     * state, so the caller tracks which page comes next.
     */
    public void loadFriends(int pageIndex, int page_size) {
        mModel.getFriends(pageIndex, page_size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<FriendBean>>(errorHandler) {
                    @Override
                    public void onNext(List<FriendBean> data) {
                        handleFriends(data);
                    }

                    public void handleFriends(List<FriendBean> itemInfoList) {
                        mRootView.showFriends(itemInfoList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Runs after the handler has dealt with the error, so the view still
                        // learns of the failure and can react in its list.
                        mRootView.onLoadMoreError();
                    }
                });
    }
}
