/*
 * Declares the roles for scanning local books: the model's loadBooks needs a Context and reports
 * through a LocalBookCallback instead of returning a stream, and the view only has refreshList.
 */
package com.prinelio.friendread.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.utils.file.loader.LocalBookCallback;

/**
 * 智能导入: the .txt files found on the device's storage.
 */
public interface LocalBookContract {

    interface LocalBookView extends IView {
        void refreshList();
    }

    interface LocalBookModel extends IModel {
        void loadBooks(Context context, LocalBookCallback callback);
    }
}
