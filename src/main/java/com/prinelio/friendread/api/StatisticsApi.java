/*
 * Reporting endpoints that post book-record events, app open/switch events and ad-related client
 * data to a statistics host. Their paths are absolute URLs, so these requests go to that host
 * whatever base URL the Retrofit instance was built with. Each returns only the raw BaseResponse
 * status.
 */
package com.prinelio.friendread.api;

import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All fields are strings except user_time, a long sent as its decimal text. A null String argument
 * drops that key from the form body instead of sending it empty. For example,
 * reportBookRecord("12", null) posts only book_id. Because the host is fixed in each annotation,
 * pointing statistics at another server means editing every path.
 */
public interface StatisticsApi {
    /*
    * statistics/client-report/book-record
    * book_id
    * type
    */
    @FormUrlEncoded
    @POST("http://stats.example/statistics/client-report/book-record")
    Observable<BaseResponse> reportBookRecord(@Field("book_id") String book_id,@Field("type") String type);
    /*
    * statistics/client-report/user-switch
    * device
    * version
    * down_source
    * operation_type
    * is_open
    * user_time
    */
    @FormUrlEncoded
    @POST("http://stats.example/statistics/client-report/user-switch")
    Observable<BaseResponse> reportUserSwitch(@Field("device") String device,
                                              @Field("version") String version,
                                              @Field("down_source") String down_source,
                                              @Field("operation_type") String operation_type,
                                              @Field("is_open") String is_open,
                                              @Field("user_time") long user_time);
    // statistics/client-report/data-by-client
    @FormUrlEncoded
    @POST("http://stats.example/statistics/client-report/data-by-client")
    Observable<BaseResponse> reportClientData(@Field("directory_id") String directory_id,
                                              @Field("ads_id") String ads_id,
                                              @Field("user_id") String user_id,
                                              @Field("action") String action,
                                              @Field("device") String device,
                                              @Field("position") String position,
                                              @Field("sdk_code") String sdk_code);
}
