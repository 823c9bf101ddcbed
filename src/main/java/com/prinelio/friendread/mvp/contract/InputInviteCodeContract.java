package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * 填写邀请码: the user enters the inviter's code for a reward.
 */
public interface InputInviteCodeContract {

    interface InputInviteCodeView extends IView {
        void onSubmitSuccess();
    }

    interface InputInviteCodeModel extends IModel {
        Observable<BaseResponse> submitCode(String inviteCode);
    }
}
