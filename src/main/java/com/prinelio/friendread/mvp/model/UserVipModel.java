/*
 * Provides VIP screen data through PaymentApi. loadVipGoods maps the goods response to its data
 * list. submitOrder returns the create-order response unchanged, so the caller must inspect it.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.PaymentApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.mvp.contract.UserVipContract;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class UserVipModel extends BaseModel implements UserVipContract.UserVipModel {
    Gson gson;
    Application application;

    public UserVipModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<List<VipGoodsBean>> loadVipGoods() {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class)
                .getVipGoods()
                .map(UserVipModel::extractVipList);
    }

    /**
     * The cast is to a raw List, so element types are not checked here. An element that is not a
     * VipGoodsBean fails only when it is read as one, and null data makes map signal onError.
     */
    private static List extractVipList(BaseResponse response) throws Exception {
        return (List) response.data;
    }

    @Override
    public Observable<BaseResponse<Object>> submitOrder(String goodsId, int payType) {
        // goodsId and payType are forwarded exactly as given; this model validates neither.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class)
                .createOrder(goodsId, payType);
    }
}
