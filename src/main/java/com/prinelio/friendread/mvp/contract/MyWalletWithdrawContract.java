package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.bean.response.GoodsResponse;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 提现: amounts, the WeChat binding check and the withdraw order. The view role is named
 * MyWalletWithdrawModel, as its presenter factory names it.
 */
public interface MyWalletWithdrawContract {

    interface MyWalletWithdrawModel extends IView {
        void setGoods(GoodsResponse response);

        void showBindWeChat();

        void showWithdrawTip();

        void setWeChatInfo(WeChatInfoBean bean);

        void onWithdrawSuccess(WithdrawRecordBean bean);
    }

    interface MyWalletWithdrawContractModel extends IModel {
        Observable<GoodsResponse> getGoods();

        Observable<WeChatInfoBean> getWeChatInfo();

        Observable<WithdrawRecordBean> withdraw(int goodsId, int orderType);

        Observable<BaseResponse> bindWeChat(Map<String, String> params);
    }
}
