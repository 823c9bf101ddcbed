/*
 * Loads the local book list through the model and shows it in the injected FileSystemAdapter. The
 * model receives the current activity from AppManager and a callback. When the callback fires,
 * showBooks replaces every adapter item with the returned books and asks the view to refresh its
 * list.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.mvp.contract.LocalBookContract;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class LocalBookPresenter extends BasePresenter<LocalBookContract.LocalBookModel, LocalBookContract.LocalBookView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    FileSystemAdapter fileAdapter;

    @Inject
    public LocalBookPresenter(LocalBookContract.LocalBookModel model, LocalBookContract.LocalBookView view) {
        super(model, view);
    }

    public void loadLocalBooks() {
        mModel.loadBooks(appManager.getCurrentActivity(), (books) -> showBooks(books));
    }

    /**
     * Clearing before addAll makes each load replace the list instead of adding to the previous
     * results.
     */
    private void showBooks(List books) {
        fileAdapter.getInfos().clear();
        fileAdapter.getInfos().addAll(books);
        mRootView.refreshList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }


}
