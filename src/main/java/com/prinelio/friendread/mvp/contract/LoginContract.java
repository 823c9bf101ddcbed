/*
 * Declares the login roles: the model offers password, SMS-code and map-based logins, each
 * emitting a BaseResponse wrapping UserInfoBean, plus sendSmsCode with a type string; the view
 * gets countdown seconds and a reset of the SMS button.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Login: the SMS code, code and password login, third-party login.
 */
public interface LoginContract {

    interface LoginView extends IView {
        void updateCountdown(long seconds);

        void resetSmsButton();
    }

    interface LoginModel extends IModel {
        Observable<BaseResponse<UserInfoBean>> loginByPassword(String mobile, String password);

        /**
         * Takes a password as well as the SMS code, plus device and operation strings passed
         * through as given.
         */
        Observable<BaseResponse<UserInfoBean>> loginByCode(String mobile, String password, String smsCode,
                                                           String device, String operation);

        Observable<BaseResponse> sendSmsCode(String mobile, String type);

        /**
         * The contract fixes no keys for the map; the caller builds them.
         */
        Observable<BaseResponse<UserInfoBean>> loginWithMap(Map<String, String> params);
    }
}
