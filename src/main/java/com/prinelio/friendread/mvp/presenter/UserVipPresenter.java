/*
 * Loads the VIP goods list and places orders for them. The order response becomes a payment
 * payload for the Pay singleton, started on the app manager's current activity. One shared
 * callback reports the result to the view, posts a UserInfoEvent on success, and shows a toast on
 * error or cancel.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zchu.reader.util.ToastUtil;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.mvp.contract.UserVipContract;
import com.prinelio.friendread.pay.Pay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity-scoped presenter for the VIP purchase screen.
 */
@ActivityScope
public class UserVipPresenter extends BasePresenter<UserVipContract.UserVipModel, UserVipContract.UserVipView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public UserVipPresenter(UserVipContract.UserVipModel model, UserVipContract.UserVipView rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
    /**
     * One callback object is reused by every payOrder call, so all payments report through the
     * same view checks.
     */
    Pay.PayCallback payCallback = new Pay.PayCallback() {
        @Override
        public void onSuccess() {
                if(mRootView!=null){
                    mRootView.onPayResult(true);
                }

                // The event is posted even when the view is gone, letting listeners refresh user
                // info after a successful payment.
                EventBus.getDefault().post(new EventBusTags.UserInfoEvent());
        }

        @Override
        public void onError(int code, String message) {
            if(mRootView!=null){
                mRootView.onPayResult(false);
            }
            // The toast uses the application instance from TsApplication rather than the injected
            // Application.
            ToastUtil.show(TsApplication.getsInstance(),"" + message);

        }

        @Override
        public void onCancel() {
            //取消支付
            ToastUtil.show(TsApplication.getsInstance(),"");

        }
    };

    public void loadVipGoods(){
        // subscribeOn still moves the request to IO although it is written after observeOn;
        // results are delivered on the main thread.
        mModel.loadVipGoods().
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler){
                    @Override
                    public void onNext(Object o) {
                        showVipGoods(((List<VipGoodsBean>)o));
                    }

                    public void showVipGoods(List<VipGoodsBean> o) {
                        mRootView.showGoods(o);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Only the error path calls finishRefresh here; success just hands the
                        // goods to the view.
                        super.onError(t);
                        mRootView.finishRefresh();
                    }
                });
    }

    public void payOrder(String goodsId, int payType) {
        // Concatenating with "" turns a null goodsId into the text "null".
        mModel.submitOrder(""+goodsId,payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler){
                    @Override
                    public void onNext(Object o) {
                        startPay((BaseResponse<Object>) o);
                    }

                    public void startPay(BaseResponse<Object> o) {
                        String payData = payType == 1?
                                new com.google.gson.GsonBuilder().disableHtmlEscaping().create().toJson(o.data) :
                                o.data.toString();
                        // Only payType 1 selects WXPAY; every other value selects ALIPAY.
                        Pay.getInstance().pay(appManager.getCurrentActivity(),
                                payType==1? Pay.PayMode.WXPAY : Pay.PayMode.ALIPAY,
                                payData,payCallback);
                    }
                });
    }
}
