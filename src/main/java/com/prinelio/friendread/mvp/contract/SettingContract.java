package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;

import io.reactivex.Observable;

/**
 * Settings screen: logout back to this device's tourist login.
 */
public interface SettingContract {

    interface SettingView extends IView {
        /** Logout is over (on success and on failure): leave the page. */
        void onLoadFinished();
    }

    interface SettingModel extends IModel {
        Observable<BaseResponse> logout();

        /** The tourist login of this device. */
        Observable<BaseResponse<UserInfoBean>> loadUserInfo();
    }
}
