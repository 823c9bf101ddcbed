/*
 * Loads recommended book lists from RecommendApi and exchanges them for new ones. The
 * recommendation request is first reduced to its list and then routed through the RxCache
 * CacheService, which stores one answer per cursor. The exchange request is sent directly and
 * reduced to its data.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.RecommendApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookExChangeResponse;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.contract.CommonBookListContract;
import com.prinelio.friendread.mvp.model.cache.CacheService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;

import java.util.List;
import java.util.Map;

@FragmentScope
public class CommonBookListModel extends BaseModel implements CommonBookListContract.CommonBookListModel {
    Gson gson;
    Application application;

    public CommonBookListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * Returns data unchanged; a null value would end the stream with an error in map.
     */
    private static BookExChangeResponse extractExchange(BaseResponse<BookExChangeResponse> response) throws Exception {
        return response.data;
    }

    /**
     * The params map is sent to exchangeRecommend as it is; nothing is added to it here.
     */
    @Override
    public Observable<BookExChangeResponse> exchangeBooks(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .exchangeRecommend(params)
                .map(CommonBookListModel::extractExchange);
    }

    /**
     * The network Observable is built here but not subscribed. It is wrapped with just and handed
     * to the cache provider inside flatMap, and the cache provider then either uses it to load or
     * serves its stored entry.
     */
    @Override
    public Observable<List<BookStackBean>> getRecommendBooks(int cursor) {
        Observable<List<BookStackBean>> source = mRepositoryManager.obtainRetrofitService(RecommendApi.class)
                .getRecommendIndex(cursor)
                .map(CommonBookListModel::extractList);
        // the request goes through the cache, keyed per cursor
        return Observable.just(source)
                .flatMap(new Function<Observable<List<BookStackBean>>, ObservableSource<List<BookStackBean>>>() {
                    @Override
                    public ObservableSource<List<BookStackBean>> apply(Observable<List<BookStackBean>> listObservable) throws Exception {
                        // The key is the text getRecommendData() followed by the cursor, so cursor
                        // 20 gives getRecommendData()20 and each page has its own entry.
                        // EvictDynamicKey(false) keeps any stored entry.
                        return mRepositoryManager.obtainCacheService(CacheService.class)
                                .getRecommendData(listObservable,
                                        new DynamicKey("getRecommendData()" + cursor),
                                        new io.rx_cache2.EvictDynamicKey(false))
                                .map(new Function<io.rx_cache2.Reply<List<BookStackBean>>, List<BookStackBean>>() {
                                    @Override
                                    public List<BookStackBean> apply(io.rx_cache2.Reply<List<BookStackBean>> listReply) throws Exception {
                                        // The Reply wrapper carries cache details besides the
                                        // list; only getData() is passed on.
                                        return listReply.getData();
                                    }
                                });
                    }
                });
    }

    /**
     * Returns data unchanged, one wrapper level only.
     */
    private static List extractList(BaseResponse<List<BookStackBean>> response) throws Exception {
        return response.data;
    }
}
