package com.prinelio.friendread.mvp.contract;

import android.view.View;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.UserInfoBean;

import io.reactivex.Observable;

/**
 * The "mine" page: user info, invite link, income, client config and the banner ad.
 */
public interface MineContract {

    interface MineView extends IView {
        void showUserInfo(UserInfoBean userInfo);

        void addAdView(View adView);

        void removeAdView();

        void showQqGroup();
    }

    interface MineContractModel extends IModel {
        Observable<UserInfoBean> getUserInfo();

        Observable<String> getUserKey();

        /** The answer's data is a list of numbers, summed by the caller. */
        Observable getIncome();

        Observable<ConfigBean> getClientConfig();
    }
}
