/*
 * Loads the book categories from RecommendApi's category index.
 */
package com.prinelio.friendread.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.RecommendApi;
import com.prinelio.friendread.bean.BookClassBean;
import com.prinelio.friendread.mvp.contract.BookClassifyContract;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class BookClassifyModel extends BaseModel implements BookClassifyContract.BookClassifyModel {

    public BookClassifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<BookClassBean>> getClassifies() {
        // map unwraps the response to its data list; if data were null the mapper would return
        // null, which RxJava turns into an error.
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class).getCategoryIndex().map(response -> response.data);
    }
}
