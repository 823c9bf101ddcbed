package com.prinelio.friendread.mvp.contract;

import android.graphics.Bitmap;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 邀请海报: the invite poster with the user's QR code, shared to a platform.
 */
public interface ReadInviteShareContract {

    interface ReadInviteShareView extends IView {
        void showInviteCode(Bitmap codeBitmap);

        void finishRefreshing();
    }

    interface ReadInviteShareContractModel extends IModel {
        Observable<Bitmap> getShareImage();
    }
}
