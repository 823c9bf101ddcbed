/*
 * Retrofit endpoints for newcomer rewards and invites, ad plans, SMS codes, password, SMS, tourist
 * and third-party login, profile reading and updating, account binding and unbinding, feedback,
 * the friend list, ad settings and client configuration. Most calls return an Observable.
 * loginCall and touristLogin return a Call, which the caller must run itself with execute or
 * enqueue. login and loginCall target the same path with the same fields, so either form performs
 * the same request. getAdPlan sends ADRequestBean through @Body, so the converter serializes it as
 * the whole body and the method carries no @FormUrlEncoded.
 */
package com.prinelio.friendread.api;

import com.prinelio.friendread.ad.ADRequestBean;
import com.prinelio.friendread.ad.AppAdResponse;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.bean.NewBiePackageBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.response.DataResponse;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.bean.response.QiNiuSignBean;
import com.prinelio.friendread.bean.response.UpdataInfoResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserApi {
    //----------教程 新手----------------
    // 获取新手礼包 v2/app/user/new-reward
    @POST("v2/app/user/new-reward")
    Observable<BaseResponse<NewBiePackageBean>> getNewReward();
    //推广链接获取 v3/app/invite/get-invite-link
    @POST("v3/app/invite/get-invite-link")
    Observable<BaseResponse<String>> getInviteLink();
    //获取二维码 /v2/app/invite/get-q-r-code
    @POST("v2/app/invite/get-q-r-code")
    Observable<BaseResponse<String>> getInviteQrCode();
    //--------------------新手模块-------------------------
    //地址URL：/v3/app/ads/plan
    @POST("v3/app/ads/plan")
    Observable<BaseResponse<AppAdResponse>> getAdPlan(@Body ADRequestBean requestBean);
    // 发送手机验证码 v3/app/send/send
    @FormUrlEncoded
    @POST("v3/app/send/send")
    Observable<BaseResponse> sendSmsCode(@Field("mobile") String mobile,@Field("type") String type);
    /**
     * 登录  v2/app/login/login
     * mobile pass_word device login_device
     */
    @FormUrlEncoded
    @POST("v2/app/login/login")
    Observable<BaseResponse<UserInfoBean>> login(@Field("mobile") String phone,
                                                 @Field("pass_word") String pass_word,
                                                 @Field("device") String device,
                                                 @Field("login_device") String login_device);
    // 登录 v2/app/login/login
    @FormUrlEncoded
    @POST("v2/app/login/login")
    Call<BaseResponse<UserInfoBean>> loginCall(@Field("mobile") String phone,
                                                 @Field("pass_word") String pass_word,
                                                 @Field("device") String device,
                                                 @Field("login_device") String login_device);
    // 手机验证码注册 v3/app/login/login-sms
    @FormUrlEncoded
    @POST("v3/app/login/login-sms")
    Observable<BaseResponse<UserInfoBean>> loginBySms(@Field("mobile") String mobile,
                                                      @Field("password") String password,
                                                      @Field("sms_code") String sms_code,
                                                      @Field("device") String device,
                                                      @Field("operation") String operation,
                                                      @Field("login_device") String login_device,
                                                      @Field("register_source") String register_source,
                                                      @Field("down_source") String down_source);
    // 邀请码 v3/app/user/binding-invite-code
    @FormUrlEncoded
    @POST("v3/app/user/binding-invite-code")
    Observable<BaseResponse> bindInviteCode(@Field("invite_code") String invite_code);
    // 修改密码 app/login/login-reset
    @FormUrlEncoded
    @POST("app/login/login-reset")
    Observable<BaseResponse> resetPassword(@Field("mobile") String mobile,
                                           @Field("sms_code") String sms_code,
                                           @Field("pass_word") String pass_word,
                                           @Field("operation") String operation);
    //------------------个人中心----------------------
    //用户信息获取
    @GET("v3/app/user/get-user")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();
    //是否订阅书籍
    @FormUrlEncoded
    @POST("v2/app/frame/frame-recommend")
    Observable<BaseResponse> getFrameRecommend(@Field("type") int type);
    //修改用户信息 v3/app/user/user-update
    @FormUrlEncoded
    @POST("v3/app/user/user-update")
    Observable<BaseResponse<UpdataInfoResponse>> updateUserInfo(@FieldMap Map<String,String> userInfo);
    //退出登录 app/login/login-out
    @POST("app/login/login-out")
    Observable<BaseResponse> logout();
    //获取七牛签名 app/upload/upload
    @POST("app/upload/upload")
    Observable<BaseResponse<QiNiuSignBean>> getUploadSign();

    //绑定手机号 v3/app/user/binding-mobile
    @FormUrlEncoded
    @POST("v3/app/user/binding-mobile")
    Observable<BaseResponse> bindMobile(@FieldMap Map<String,String> bangDingInfo);

    //解绑平台 v2/app/user/untying type
    @FormUrlEncoded
    @POST("v2/app/user/untying")
    Observable<BaseResponse> untieAccount(@Field("type") String type);

    // 设置邀请码 v2/app/user/set-invite-code
    @FormUrlEncoded
    @POST("v2/app/user/set-invite-code")
    Observable<BaseResponse<String>> setInviteCode(@Field("invite_code") String invite_code);
    //意见反馈 app/user/user-suggest suggest_content  suggest_images  suggest_mobile
    @FormUrlEncoded
    @POST("app/user/user-suggest")
    Observable<BaseResponse> submitSuggestion(@Field("suggest_content") String suggest_content,
                                              @Field("suggest_images") String suggest_images,
                                              @Field("suggest_mobile") String suggest_mobile);

    // v2/app/user/binding
    @FormUrlEncoded
    @POST("v2/app/user/binding")
    Observable<BaseResponse> bindAccount(@FieldMap Map<String, String> userInfo);
    //邀请列表  v3/app/user/friend-list pageSize pageIndex
    @FormUrlEncoded
    @POST("v3/app/user/friend-list")
    Observable<BaseResponse<ListResponse<List<FriendBean>>>> getFriendList(@Field("pageSize") int pageSize, @Field("pageIndex") int pageIndex);
    //v2/app/ads/plan-yd ads_type
    @FormUrlEncoded
    @POST("v2/app/ads/plan-yd")
    Observable<BaseResponse<DataResponse<List<BookInfoBean>>>> getAdsPlanYd(@Field("ads_type") String ads_type);
    //v2/app/ads/get-speed speed_name
    @FormUrlEncoded
    @POST("v2/app/ads/get-speed")
    Observable<BaseResponse<AdConfigBean>> getAdSpeed(@Field("speed_name") String speed_name);
    //v3/app/client-site/client-config
    @POST("v3/app/client-site/client-config")
    Observable<BaseResponse<ConfigBean>> getClientConfig();
    //客户端免登陆 v3/app/login/tourists-login
    @FormUrlEncoded
    @POST("v3/app/login/tourists-login")
    Call<BaseResponse<UserInfoBean>> touristLogin(@FieldMap Map<String,String> params);
    //第三方登录 v2/app/login/third-login
    @FormUrlEncoded
    @POST("v2/app/login/third-login")
    Observable<BaseResponse<UserInfoBean>> thirdLogin(@FieldMap Map<String,String> params,
                                                      @Field("login_device") String login_device);
    // 获取微信信息 app/user/get-wx-info
    @POST("app/user/get-wx-info")
    Observable<BaseResponse<WeChatInfoBean>> getWxInfo();
    // 游客同步到账号上v2/app/login/tourist-sync
    @POST("v2/app/login/tourist-sync")
    Observable<BaseResponse> syncTourist();

}
