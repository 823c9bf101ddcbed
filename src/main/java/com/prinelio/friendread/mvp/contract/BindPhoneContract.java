package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Binding a phone to the logged-in account: an SMS code, then the phone with the code.
 */
public interface BindPhoneContract {

    interface BindPhoneView extends IView {
        void onSendCodeSuccess();

        /** The server's message: "绑定成功", "已被绑定" or "绑定失败". */
        void onBindResult(String result);
    }

    interface BindPhoneModel extends IModel {
        Observable<BaseResponse> sendCode(String phone);

        Observable<BaseResponse> bindPhone(Map<String, String> params);
    }
}
