/*
 * Validates feedback input from the view and sends it through the model, keeping the view's
 * loading indicator in step with each request. There are two entry points. submitFeedback sends
 * the chosen reason ids joined into one comma-separated string. submitFeedbackWithImages either
 * submits the text alone or first uploads the picked images and then submits with the uploaded
 * result. Every request runs on the io scheduler, delivers on the main thread and is bound to the
 * view's lifecycle. On success the view hides loading and gets onSubmitSuccess; on failure the
 * injected error handler sees the error first and loading is then hidden.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.FeedBackContract;
import com.prinelio.friendread.utils.RegexUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FeedBackPresenter extends BasePresenter<FeedBackContract.FeedBackModel, FeedBackContract.FeedBackView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public FeedBackPresenter(FeedBackContract.FeedBackModel model, FeedBackContract.FeedBackView view) {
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
     * Needs at least one selected reason. An empty set shows a prompt and returns before any
     * request is made, which also means joinIds never receives an empty set.
     */
    public void submitFeedback(String content, String phoneNumber, ArraySet<Integer> feedbackIds) {
        if (feedbackIds.size() == 0) {
            mRootView.showMessage("至少选择一项理由");
            return;
        }
        if (mRootView == null) {
            return;
        }
        mRootView.showLoading();
        // The id set is flattened by joinIds before the call, so the model receives one string,
        // such as "2,5" for a set holding 2 and 5.
        mModel.submit(content, phoneNumber, joinIds(feedbackIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse data) {
                        handleResponse(data);
                    }

                    public void handleResponse(BaseResponse response) {
                        mRootView.hideLoading();
                        mRootView.onSubmitSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to the injected handler first; hiding
                        // loading afterwards keeps the indicator from staying up after a failed
                        // request.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Appends every id followed by a comma, then cuts off the last character, so ids 4 and 9 give
     * "4,9," and then "4,9". An empty set would make the substring end -1 and throw, and the size
     * check in submitFeedback keeps that case from reaching here.
     */
    private String joinIds(ArraySet<Integer> feedbackIds) {
        String ids = "";
        for (Integer i : feedbackIds) {
            ids += i.toString() + ",";
        }
        return ids.substring(0, ids.length() - 1);
    }

    /**
     * Checks run in this order and stop at the first failure: empty content, empty phone number,
     * content over 200 characters, then the phone format test in RegexUtils. A 200-character text
     * passes and a 201-character text is rejected.
     */
    public void submitFeedbackWithImages(String content, String phoneNumber, List<LocalMedia> imagePaths) {
        if (TextUtils.isEmpty(content)) {
            mRootView.showMessage("反馈内容不能为空！");
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            mRootView.showMessage("电话号码不能为空！");
            return;
        }
        if (content.length() > 200) {
            mRootView.showMessage("反馈字数超出上限建议删减部分！");
            return;
        }
        if (!RegexUtils.isPhoneNumber(phoneNumber)) {
            mRootView.showMessage("请输入合法的手机号码！");
            return;
        }

        // Loading is shown only after every check has passed, so a rejected input never leaves the
        // indicator visible.
        mRootView.showLoading();
        if (imagePaths.isEmpty()) {
            // With no images picked, the model is called with null in place of an uploaded list.
            mModel.submitWithImages(content, null, phoneNumber)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse data) {
                            handleResponse(data);
                        }

                        public void handleResponse(BaseResponse response) {
                            mRootView.hideLoading();
                            mRootView.onSubmitSuccess();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.hideLoading();
                        }
                    });
        } else {
            // Uploads first, then flatMap feeds the uploaded list into submitWithImages. A failure
            // in either step ends the chain in onError, so the submit never runs after a failed
            // upload.
            mModel.uploadImages(imagePaths)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(uploadedPathList -> uploadImagesThenSubmit(content, phoneNumber, uploadedPathList))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                        @Override
                        public void onNext(BaseResponse data) {
                            handleResponse(data);
                        }

                        public void handleResponse(BaseResponse response) {
                            mRootView.hideLoading();
                            mRootView.onSubmitSuccess();
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            mRootView.hideLoading();
                        }
                    });
        }
    }

    /**
     * Submits the content together with the list produced by the upload step, which is passed on
     * unchanged as a raw List.
     */
    private ObservableSource<BaseResponse> uploadImagesThenSubmit(String content, String phoneNumber, List uploadedPathList) throws Exception {
        return mModel.submitWithImages(content, uploadedPathList, phoneNumber);
    }
}
