package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.luck.picture.lib.entity.LocalMedia;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Feedback (text, phone, images) and the report of a book (chosen reasons).
 */
public interface FeedBackContract {

    interface FeedBackView extends IView {
        void onSubmitSuccess();
    }

    interface FeedBackModel extends IModel {
        /** The report of a book: book id, book type and the reason codes "1,3". */
        Observable<BaseResponse> submit(String frameId, String content, String adPosition);

        /** Uploads the images; emits their addresses in order. */
        Observable<List<String>> uploadImages(List<LocalMedia> localMedias);

        Observable<BaseResponse> submitWithImages(String content, List<String> paths, String phone);
    }
}
