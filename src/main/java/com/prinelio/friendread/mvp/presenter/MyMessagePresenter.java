/*
 * Backs the message screen with four model requests: a status summary, a paged notice list and two
 * per-message actions. Each runs on the io scheduler, is delivered on the main thread and is tied
 * to the view's lifecycle. Every response goes to the view unchanged, and the presenter keeps no
 * state of its own. Three of the requests report failure both to the error handler and to the
 * view's onLoadFailed, while deleteMessage relies on the error handler alone.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.MyMessageContract.MyMessageContractModel;
import com.prinelio.friendread.mvp.contract.MyMessageContract.MyMessageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MyMessagePresenter extends BasePresenter<MyMessageContractModel, MyMessageView> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MyMessagePresenter(MyMessageContractModel model, MyMessageView rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references after the base teardown.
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
     * The raw BaseResponse goes to handleMessageResponse, and reading its fields is left to the
     * view.
     */
    public void loadMessageSummary() {
        mModel.getMessageStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler){

                    @Override
                    public void onNext(BaseResponse response) {
                        showSummary(response);
                    }

                    private void showSummary (BaseResponse response) {
                        mRootView.handleMessageResponse(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFailed();
                    }
                });
    }

    /**
     * type, page and number are forwarded to getNotices in the same order, and the view gets the
     * list as received.
     */
    public void loadMessages(int type, int page, int number) {
        mModel.getNotices(type, page, number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<BaseNoticeMessageBean>>(mErrorHandler){

                    @Override
                    public void onNext(List<BaseNoticeMessageBean> response) {
                        showMessages(response);
                    }

                    private void showMessages (List<BaseNoticeMessageBean> response) {
                        mRootView.showMessages(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFailed();
                    }
                });
    }

    /**
     * Calls the model's readMessage. The response body is ignored: on success the view gets the id
     * captured from the argument. Failures reach only the error handler, and the view is not told.
     */
    public void deleteMessage(int messageId) {
        mModel.readMessage(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler){

                    @Override
                    public void onNext(BaseResponse response) {
                        showDeleteResult(response);
                    }

                    private void showDeleteResult (BaseResponse response) {
                        mRootView.onUnreadCountChanged(messageId);
                    }
                });
    }

    /**
     * The answer (the unread counts) goes to the list that asked.
     */
    public void readMessage(String messageId, int type) {
        // Calls the model's sendMessage with the string id and the type, and passes the whole
        // response to onMessagesReceived.
        mModel.sendMessage(messageId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        showReadResult(response);
                    }

                    private void showReadResult (BaseResponse response) {
                        mRootView.onMessagesReceived(response);
                    }

                    // super runs first so the error handler reports the failure before the view
                    // switches to its failed state.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onLoadFailed();
                    }
                });
    }
}
