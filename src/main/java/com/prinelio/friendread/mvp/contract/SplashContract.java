package com.prinelio.friendread.mvp.contract;

import android.view.View;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.mvp.presenter.SplashPresenter;

import io.reactivex.Observable;

/**
 * Splash screen: tourist login and the open-screen ad.
 */
public interface SplashContract {

    interface SplashView extends IView {
        /** The splash is done (countdown over, ad closed or no ad): leave the page. */
        void onSplashComplete();

        void showAdInfo(AppAdBean adBean);

        void updateCountdown(Long diff);

        void setAdFinished(boolean finished);

        void loadGdtSplash(String appID, String posID, SplashPresenter presenter, int fetchDelay);

        void showAdLayout(View adView);
    }

    interface SplashModel extends IModel {
        Observable<BaseResponse<UserInfoBean>> deviceLogin(String device, String inviteCode);

        Observable<AppAdResponse> fetchAd(APPAdType type);
    }
}
