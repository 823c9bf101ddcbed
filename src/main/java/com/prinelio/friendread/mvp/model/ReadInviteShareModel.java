/*
 * Builds the invitation share image. It requests the invite QR code payload from the user service
 * and draws a poster bitmap from it with InvitationPosterUtils, passing the application field as
 * the context.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.ReadInviteShareContract;
import com.prinelio.friendread.utils.InvitationPosterUtils;

import io.reactivex.Observable;

@ActivityScope
public class ReadInviteShareModel extends BaseModel implements ReadInviteShareContract.ReadInviteShareContractModel {

    com.google.gson.Gson gson;
    Application application;

    public ReadInviteShareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<Bitmap> getShareImage() {
        // flatMap lets a missing bitmap become an empty stream, so the subscriber then gets
        // onComplete with no onNext and no error.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getInviteQrCode().flatMap(response -> {
            Bitmap bitmap = buildQrCode(response);
            return bitmap == null ? Observable.<Bitmap>empty() : Observable.just(bitmap);
        });
    }

    /**
     * A null response, or a null or empty data string, gives null. Any non-empty string is turned
     * into the poster.
     */
    private Bitmap buildQrCode(BaseResponse response) throws Exception {
        return (response == null || TextUtils.isEmpty((CharSequence) response.data)) ? null
                : InvitationPosterUtils.createInvitationPoster(application, (String) response.data);
    }
}
