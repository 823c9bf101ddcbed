/*
 * Loads book lists from RecommendApi in two ways: by category, with positional paging arguments,
 * or by recommendation, with a parameter map. Both unwrap their response to a list of
 * BookInfoBean.
 */
package com.prinelio.friendread.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.RecommendApi;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.mvp.contract.BookListContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityScope
public class BookListModel extends BaseModel implements BookListContract.Model {

    public BookListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    private RecommendApi api() {
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class);
    }

    @Override
    public Observable<List<BookInfoBean>> getBooksByGenre(String categoryId, int pageIndex, int pageSize) {
        return api().getCategoryList(categoryId, pageIndex, pageSize).map(response -> response.data.list);
    }

    @Override
    public Observable<List<BookInfoBean>> getBooksByRecommend(String recommendId, int pageIndex, int pageSize) {
        // The map keys are the names the recommendation request sends: recommend_id, pageIndex and
        // pageSize.
        Map<String, Object> params = new HashMap<>();
        params.put("recommend_id", recommendId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // Here the list comes from getBookInfo() on the data, not from a list field as in
        // getBooksByGenre.
        return api().getMoreRecommend(params).map(response -> response.data.getBookInfo());
    }
}
