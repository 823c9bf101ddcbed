package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * Account manager: the bound phone, WeChat and QQ, and unbinding a platform.
 */
public interface AccountContract {

    interface AccountView extends IView {
        /** type: UserInfoBean.TYPE_BIND_WEIXIN or TYPE_BIND_QQ. */
        void onUntied(String type);
    }

    interface AccountModel extends IModel {
        Observable<BaseResponse> untieAccount(String type);
    }
}
