package com.prinelio.friendread.api;

import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookClassBean;
import com.prinelio.friendread.bean.BookExChangeResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.bean.response.ListResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

//发现
public interface RecommendApi {
    // 推荐部分
    @FormUrlEncoded
    @POST("v1/app/recommend/index")
    Observable<BaseResponse<List<BookStackBean>>> getRecommendIndex(@Field("recommend_type") int recommend_type);
    // 更多人选换一组 recommend-more
    @FormUrlEncoded
    @POST("v1/app/recommend/recommend-more")
    Observable<BaseResponse<BookExChangeResponse>> getMoreRecommend(@FieldMap Map<String, Object> init_id);
    // 人选换一组  recommend-exchange
    @FormUrlEncoded
    @POST("v1/app/recommend/recommend-exchange")
    Observable<BaseResponse<BookExChangeResponse>> exchangeRecommend(@FieldMap Map<String, Object> init_id);
    // 排行榜  ranking/index
    @POST("v1/app/ranking/index")
    Observable<BaseResponse<List<RankingBean>>> getRankingIndex();
    // 排行榜  ranking/list
    @FormUrlEncoded
    @POST("v1/app/ranking/list")
    Observable<BaseResponse<List<BookInfoBean>>> getRankingList(@Field("pageIndex")int pageIndex,
                                                                @Field("pageSize")int pageSize,
                                                                @Field("recommend_id")int recommendId);
    // 书品 category/index
    @POST("app/category/category-index")
    Observable<BaseResponse<List<BookClassBean>>> getCategoryIndex();
    // 书品列表 category/list
    @FormUrlEncoded
    @POST("app/category/category-list")
    Observable<BaseResponse<ListResponse<List<BookInfoBean>>>> getCategoryList(@Field("category_id")String category_id,
                                                                                @Field("pageIndex") int pageIndex,
                                                                                @Field("pageSize") int pageSize);

}
