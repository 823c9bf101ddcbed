package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 本地导入: the screen that adds selected .txt files to the shelf or deletes them from storage.
 */
public interface ImportBookContract {

    interface ImportBookView extends IView {
    }

    interface ImportBookModel extends IModel {
    }
}
