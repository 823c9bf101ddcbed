package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * 手机目录: browsing the device's storage folder by folder.
 */
public interface FileCategoryContract {

    interface FileCategoryView extends IView {
        void showPath(String path);

        void scrollTo(int offset);
    }

    interface FileCategoryModel extends IModel {
    }
}
