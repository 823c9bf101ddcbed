package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.response.UpdataInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Profile editing: avatar, nickname, gender, birthday.
 */
public interface UserInfoEditContract {

    interface UserInfoEditView extends IView {
        /** Shows how complete the saved profile is. */
        void updateProgress(UserInfoBean userInfo);
    }

    interface UserInfoEditModel extends IModel {
        /** Uploads the file; emits its address. */
        Observable<String> uploadAvatar(String path);

        Observable<UpdataInfoResponse> updateUserInfo(Map<String, String> rquestBody);
    }
}
