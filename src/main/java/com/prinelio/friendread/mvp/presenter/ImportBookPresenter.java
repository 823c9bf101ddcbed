/*
 * Acts on files the user has selected for import. It can delete them from disk, or turn each one
 * into a CollBookBean and save them all through the DBManger singleton. Both public methods empty
 * the selection set they are given once they finish.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.support.v4.util.ArraySet;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.contract.ImportBookContract;
import com.prinelio.friendread.utils.DateUtils;
import com.prinelio.friendread.utils.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ImportBookPresenter extends BasePresenter<ImportBookContract.ImportBookModel, ImportBookContract.ImportBookView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public ImportBookPresenter(ImportBookContract.ImportBookModel model, ImportBookContract.ImportBookView view) {
        super(model, view);
    }

    /**
     * Files that are already gone are skipped, and the result of delete is not checked. The
     * caller's set is cleared afterwards, so it no longer holds the old selection.
     */
    public void deleteFiles(ArraySet<File> selectedFiles) {
        for (File file : selectedFiles) {
            if (file.exists()) {
                file.delete();
            }
        }

        selectedFiles.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * The built list is cleared once the save call returns.
     */
    public void saveBooks(ArraySet<File> selectedFiles) {
        List<CollBookBean> books = buildCollBooks(selectedFiles);
        DBManger.getInstance().saveCollBooks(books);
        books.clear();
    }

    /**
     * Files that no longer exist are skipped, so the list can be shorter than the set. The id is
     * md5Half of the absolute path, so the same path always gives the same id. The name has every
     * ".txt" removed, so "story.txt" becomes "story".
     */
    private List<CollBookBean> buildCollBooks(ArraySet<File> catchedFiles) {
        List<CollBookBean> books = new ArrayList<>(catchedFiles.size());
        for (File file : catchedFiles) {
            if (!file.exists()) {
                continue;
            }
            CollBookBean book = new CollBookBean();
            book.setBook_id(Md5Utils.md5Half(file.getAbsolutePath()));
            book.setBook_name(file.getName().replace(".txt", ""));
            book.setBook_author("");
            book.setBook_introduction("无");
            book.setPathLocal(file.getAbsolutePath());
            // Each book starts with type "0", part 1 and page 0. It has an empty author, and its
            // update time is the file's last-modified time.
            book.setType("0");
            book.setUpdate_time(DateUtils.formatTime(file.lastModified()));
            book.setPart_id(1);
            book.setPart_page(0);

            books.add(book);
        }

        return books;
    }


}
