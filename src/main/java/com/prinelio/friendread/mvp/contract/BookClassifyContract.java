/*
 * Declares the classify screen's contract: the model emits the whole list of BookClassBean in one
 * emission, and the view either receives that list or is told the load failed.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookClassBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 分类: the classify tabs, each with its genres.
 */
public interface BookClassifyContract {

    interface BookClassifyView extends IView {
        void showClassifies(List<BookClassBean> data);

        void showLoadError();
    }

    interface BookClassifyModel extends IModel {
        Observable<List<BookClassBean>> getClassifies();
    }
}
