/*
 * Sends a book rating to BookApi's addComment and returns the server's raw BaseResponse as an
 * Observable, with no mapping or checks.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.mvp.contract.BookScoreContract;

import io.reactivex.Observable;

@ActivityScope
public class BookScoreModel extends BaseModel implements BookScoreContract.Model {
    Gson gson;
    Application application;

    public BookScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * score travels as a String and eval as a float; both follow bookId in that order, unchanged.
     */
    @Override
    public Observable<BaseResponse> submitBookScore(
            String bookId, String score, float eval) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .addComment(bookId, score, eval);
    }
}
