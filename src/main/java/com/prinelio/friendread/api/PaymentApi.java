/*
 * Retrofit endpoints for coin and recharge goods, creating a payment order, VIP goods, the wallet
 * page, point-withdrawal orders with their history, and the user's coupon list. Every call except
 * the coupon list posts form fields to a path under the base URL. createOrder types its payload as
 * Object, so the caller has to interpret it itself.
 */
package com.prinelio.friendread.api;

import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.bean.response.BookTicketsResponse;
import com.prinelio.friendread.bean.response.GoodsResponse;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.bean.response.WalletResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {
    // 获取金币、充值信息
    @POST("app/goods/goods")
    Observable<BaseResponse<GoodsResponse>> getGoods();
    //充值
    @FormUrlEncoded
    @POST("v3/app/ads-order/create-order")
    Observable<BaseResponse<Object>> createOrder(@Field("goods_id") String goods_id, @Field("pay_type") int pay_type);
    // v3/app/ads-goods/list
    @POST("v3/app/ads-goods/list")
    Observable<BaseResponse<List<VipGoodsBean>>> getVipGoods();
    //余额
    @FormUrlEncoded
    @POST("app/user/user-wallet")
    Observable<BaseResponse<WalletResponse>> getWallet(@Field("pageSize") int pageSize, @Field("pageIndex") int pageIndex);
    /* 积分提现 ------------------------v2/app/order/order  v2/app/order/order-list*/
    // good_id order_type
    @FormUrlEncoded
    @POST("v2/app/order/order")
    Observable<BaseResponse<WithdrawRecordBean>> createWithdrawOrder(@Field("good_id") int good_id, @Field("order_type") int order_type);
    //积分转订单列表 v2/app/order/order-list pageSize pageIndex
    @FormUrlEncoded
    @POST("v2/app/order/order-list")
    Observable<BaseResponse<ListResponse<List<WithdrawRecordBean>>>> getOrderList(@Field("pageSize") int pageSize, @Field("pageIndex") int pageIndex);
    //---------------------------------
    //用户优惠券列表
    @GET("app/user/user-book-coupon")
    Observable<BaseResponse<BookTicketsResponse>> getBookTickets(@Query("pageSize")int pageSize, @Query("pageIndex") int pageIndex);
}
