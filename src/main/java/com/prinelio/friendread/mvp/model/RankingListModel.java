/*
 * Loads ranking data from the recommend service: the list of rankings, and the books on one
 * ranking page. Both unwrap the envelope's data with an unchecked cast. The books request expects
 * data to be the list itself, not a ListResponse wrapper.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.RecommendApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.mvp.contract.RankingListContract;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

@ActivityScope
public class RankingListModel extends BaseModel implements RankingListContract.RankingListContractModel {

    com.google.gson.Gson gson;
    Application application;

    public RankingListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The cast ends the stream with ClassCastException if data is not a List, and the element type
     * is never checked.
     */
    private static List extractBooks(BaseResponse response) throws Exception {
        return (List) response.data;
    }

    @Override
    public Observable<List<BookInfoBean>> getRankingBooks(int page, int pageSize, int from) {
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class).getRankingList(page, pageSize, from).map(RankingListModel::extractBooks);
    }

    @Override
    public Observable<List<RankingBean>> getRankings() {
        // The raw Function receives each emitted response as an Object. apply casts it to
        // BaseResponse and delegates to the typed helper, which returns the data field as the
        // ranking list.
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class).getRankingIndex().map(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return extractRankings((BaseResponse) o);
            }

            public List<RankingBean> extractRankings(BaseResponse<List<RankingBean>> response) throws Exception {
                return response.data;
            }
        });
    }
}
