/*
 * Declares the reset roles: the model's requestSmsCode takes the code type as a String,
 * submitRegistration sends phone, password, code and an operation string, and the view gets
 * countdown ticks, the countdown's end and success.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * Password reset: an SMS code of type 2, then the new password.
 */
public interface RegisterContract {

    interface RegisterView extends IView {
        void onCodeCountdown(Long time);

        void onCodeCountdownFinish();

        void onRegisterSuccess();
    }

    interface RegisterContractModel extends IModel {
        Observable<BaseResponse> requestSmsCode(String phone, String type);

        Observable<BaseResponse> submitRegistration(String phone, String password, String smsCode, String operation);
    }
}
