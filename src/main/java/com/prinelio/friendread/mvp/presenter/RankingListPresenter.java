/*
 * Supplies the ranking screen with two kinds of data: the list of rankings, and the books of one
 * ranking tab fetched page by page. Both loads run the model call on an IO thread, deliver on the
 * main thread and are bound to the view's lifecycle. Results go to showRankings or showBookList.
 * Either failure is reported to the shared error handler, and the view's empty state is then
 * shown. No state is kept between calls, so the view chooses when to load the rankings and which
 * tab and page to request.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.mvp.contract.RankingListContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RankingListPresenter extends BasePresenter<RankingListContract.RankingListContractModel, RankingListContract.RankingListView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public RankingListPresenter(RankingListContract.RankingListContractModel model, RankingListContract.RankingListView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the injected references after destruction stops this presenter from keeping
        // them alive.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The model takes pageSize before tabId, so the two swap places relative to this signature.
     * For example, loadRankingBooks(1, 7, 20) calls getRankingBooks(1, 20, 7).
     */
    public void loadRankingBooks(int page, int tabId, int pageSize) {
        mModel.getRankingBooks(page, pageSize, tabId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BookInfoBean>>(errorHandler) {
                    @Override
                    public void onNext(List<BookInfoBean> rankingBooks) {
                        showBooks(rankingBooks);
                    }

                    public void showBooks(List<BookInfoBean> rankingBooks) {
                        mRootView.showBookList(rankingBooks);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the error handler has seen the throwable, the book list is
                        // replaced by the empty view.
                        mRootView.showEmptyView();
                    }
                });
    }

    /**
     * Takes no arguments, because the whole ranking list comes back in one response with no
     * paging.
     */
    public void loadRankingList() {
        mModel.getRankings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<RankingBean>>(errorHandler) {
                    @Override
                    public void onNext(List<RankingBean> rankingBeans) {
                        showRankings(rankingBeans);
                    }

                    public void showRankings(List<RankingBean> rankingBeans) {
                        mRootView.showRankings(rankingBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This failure uses the same empty view as the book load, so that callback
                        // alone does not show which request failed.
                        mRootView.showEmptyView();
                    }
                });
    }
}
