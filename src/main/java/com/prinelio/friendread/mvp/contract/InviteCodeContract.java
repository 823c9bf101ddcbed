/*
 * Declares the roles for setting an invite code: the model's bindCode sends the code and returns
 * an Observable of String, and the view's setInviteCode takes a code to show.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 设置邀请码: the user chooses the own invite code.
 */
public interface InviteCodeContract {

    interface InviteCodeView extends IView {
        void setInviteCode(String inviteCode);
    }

    interface InviteCodeModel extends IModel {
        Observable<String> bindCode(String inviteCode);
    }
}
