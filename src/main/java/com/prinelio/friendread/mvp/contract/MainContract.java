package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.NewBiePackageBean;

import io.reactivex.Observable;

/**
 * Home screen: the newbie reward, the reader ad config and merging a tourist's data into an account.
 */
public interface MainContract {

    interface MainView extends IView {
        void showNewBiePackage();
    }

    interface MainModel extends IModel {
        Observable<BaseResponse<NewBiePackageBean>> getNewBiePackage();

        Observable<AdConfigBean.ReadAdConfig> getReadAdConfig();

        Observable<BaseResponse> syncData();
    }
}
