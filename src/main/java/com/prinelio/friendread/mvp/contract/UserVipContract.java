package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.VipGoodsBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 会员中心: the VIP goods and the order that is handed to the payment provider.
 */
public interface UserVipContract {

    interface UserVipView extends IView {
        void showGoods(List<VipGoodsBean> goodsList);

        void finishRefresh();

        /** The payment provider's answer: paid or not. */
        void onPayResult(boolean isSucceed);
    }

    interface UserVipModel extends IModel {
        Observable<List<VipGoodsBean>> loadVipGoods();

        Observable<BaseResponse<Object>> submitOrder(String goodsId, int payType);
    }
}
