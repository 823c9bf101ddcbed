package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookRecordBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 浏览历史: the user's reading records, paged, and clearing them.
 */
public interface ReadingRecordContract {

    interface ReadingRecordView extends IView {
        void showRecords(List<BookRecordBean> beans);

        void showLoadError();

        /** The records were cleared: empties the list and loads it again. */
        void reload();
    }

    interface ReadingRecordContractModel extends IModel {
        Observable<List<BookRecordBean>> getReadingRecords(int pageSize, int pageIndex);

        Observable<BaseResponse> clearReadingRecords();
    }
}
