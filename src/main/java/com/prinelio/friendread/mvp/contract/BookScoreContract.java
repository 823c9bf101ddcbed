/*
 * Declares one model request that submits a book score, with an empty view interface.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

/**
 * 写评论: a review with its score.
 */
public interface BookScoreContract {

    interface View extends IView {
    }

    interface Model extends IModel {
        /**
         * The score is passed as a String while eval is a float.
         */
        Observable<BaseResponse> submitBookScore(String bookId, String score, float eval);
    }
}
