/*
 * Starts loading local book files through the support LoaderManager of the hosting activity. A
 * LocalBookLoader built around the given LocalBookCallback is handed to the loader manager.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.mvp.contract.LocalBookContract;
import com.prinelio.friendread.utils.file.loader.LocalBookCallback;
import com.prinelio.friendread.utils.file.loader.LocalBookLoader;

@FragmentScope
public class LocalBookModel extends BaseModel implements LocalBookContract.LocalBookModel {
    Gson gson;
    Application application;

    public LocalBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the two references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Works only when context is a FragmentActivity; for any other context nothing is started.
     * Because initLoader is used with id 1, an existing loader with that id is reused rather than
     * a second one started.
     */
    @Override
    public void loadBooks(Context context,LocalBookCallback callback) {
        if (context instanceof FragmentActivity) {
            LoaderManager loaderManager = ((FragmentActivity) context).getSupportLoaderManager();
            loaderManager.initLoader(1, null,
                    new LocalBookLoader(context, callback));
        }
    }
}
