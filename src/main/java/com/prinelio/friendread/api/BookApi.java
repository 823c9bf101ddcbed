/*
 * Retrofit endpoint declarations for search, bookshelf ("frame"), book details and purchase,
 * reviews and replies, reading records, chapter download, the message center, reports and
 * reading-time upload. Relative paths resolve against the Retrofit instance's base URL. Mixed
 * prefixes such as v1, v2, v3 or none all land on that same host, so each path string must match
 * the server exactly. Most calls wrap their payload in BaseResponse, and a raw BaseResponse is
 * used where only status matters. The two @GET methods instead take a full address at call time
 * and return the body without that wrapper. Each method returns an Observable, so a request is
 * only sent when something subscribes.
 */
package com.prinelio.friendread.api;

import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterUrlBean;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.bean.BookSearchSmartTipBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.LikeMessageBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.bean.response.CommentDetailsResponse;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.bean.response.ReadTimeResponse;
import com.prinelio.friendread.bean.response.SearchRespose;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BookApi {
    //搜索推荐
    @POST("v1/app/search/search-index")
    Observable<BaseResponse<SearchRespose>> getSearchIndex();
    /**
     * A paged search whose payload is nested twice: BaseResponse holds a ListResponse, which holds
     * another ListResponse, which holds the book list, so callers unwrap two levels before
     * reaching BookInfoBean items. searchMatch uses the same double nesting for smart-tip entries.
     * The int fields page and rows are always sent. If search_word or field is passed as null,
     * Retrofit leaves that key out of the body rather than sending an empty value. For example, a
     * call with ("abc", null, 1, 20) sends only search_word, page and rows.
     */
    @FormUrlEncoded
    @POST("v2/app/search/search")
    Observable<BaseResponse<ListResponse<ListResponse<List<BookInfoBean>>>>> searchBooks(@Field("search_word")String search_word,
                                                                        @Field("field")String field,
                                                                        @Field("page")int page,
                                                                        @Field("rows") int rows);
    // 书籍智能提示搜索  v2/app/search/search-match
    @FormUrlEncoded
    @POST("v2/app/search/search-match")
    Observable<BaseResponse<ListResponse<ListResponse<List<BookSearchSmartTipBean>>>>> searchMatch(@Field("search_word")String search_word,
                                                                        @Field("field")String field);
    // 智能推荐  v2/app/search/user-match
    @POST("v2/app/search/user-match")
    Observable<BaseResponse<ListResponse<List<BookInfoBean>>>> getUserMatch();
    //订阅
    @FormUrlEncoded
    @POST("v2/app/search/subscribe")
    Observable<BaseResponse> subscribeSearch(@Field("book_name") String book_name,
                                             @Field("book_auth") String book_auth);
    // 完结匹配 v2/app/book/book-end-match
    @FormUrlEncoded
    @POST("v2/app/book/book-end-match")
    Observable<BaseResponse<ListResponse<List<BookInfoBean>>>> getBookEndMatch(@Field("book_id") String book_id);
    // 清空历史记录 app/search/search-delete
    @POST("app/search/search-delete")
    Observable<BaseResponse> deleteSearchHistory();
    // 获取章节目录地址 v3/app/book/book-catalog-url
    @FormUrlEncoded
    @POST("v3/app/book/book-catalog-url")
    Observable<BaseResponse<BookChapterUrlBean>> getCatalogUrl(@Field("book_id") String book_id);

    //--------------书架--------------
    @POST("v2/app/frame/frame-list")
    Observable<BaseResponse<List<CollBookBean>>> getFrameList();

    // 书籍信息获取  v3/app/book/book-details
    @FormUrlEncoded
    @POST("v3/app/book/book-details")
    Observable<BaseResponse<BookDetailsResponse>> getBookDetails(@Field("book_id") String book_id);
    // 书籍是否被锁 v3/app/book/book-locked
    @FormUrlEncoded
    @POST("v3/app/book/book-locked")
    Observable<BaseResponse<BookLockInfoBean>> getBookLocked(@Field("book_id") String book_id);
    // 书籍购买 v3/app/book/book-buy
    @FormUrlEncoded
    @POST("v3/app/book/book-buy")
    Observable<BaseResponse> buyBook(@Field("book_id") String book_id);
    // 书评获取
    @FormUrlEncoded
    @POST("v3/app/comment/comment-details")
    Observable<BaseResponse<CommentDetailsResponse>> getCommentDetails(@Field("book_id") String book_id,
                                                                        @Field("comment_id") String comment_id,
                                                                        @Field("pageSize") int pageSize,
                                                                        @Field("pageIndex") int pageIndex);
    //评论加载更多
    @FormUrlEncoded
    @POST("app/comment/comment-more")
    Observable<BaseResponse<ListResponse<List<BookCommentBean>>>> getMoreComments(@Field("book_id") String book_id,
                                                                        @Field("pageSize") int pageSize,
                                                                        @Field("pageIndex") int pageIndex);
    //书评点赞 v3/app/comment/comment-fabulous
    @FormUrlEncoded
    @POST("v3/app/comment/comment-fabulous")
    Observable<BaseResponse> fabulousComment(@Field("book_id") String book_id,@Field("comment_id") String comment_id);
    //书评添加 v3/app/comment/comment-add book_id  comment_content  comment_score
    @FormUrlEncoded
    @POST("v3/app/comment/comment-add")
    Observable<BaseResponse> addComment(@Field("book_id") String book_id,
                                        @Field("comment_content") String comment_content,
                                        @Field("comment_score") float comment_score);

    //评论回复v3/app/comment/comment-reply book_id   comment_content   reply_to_name  comment_id
    @FormUrlEncoded
    @POST("v3/app/comment/comment-reply")
    Observable<BaseResponse> replyComment(@Field("book_id") String book_id,
                                                              @Field("comment_id") String comment_id,
                                                              @Field("comment_content") String comment_content,
                                                              @Field("reply_to_name") String reply_to_name);
    // 书评删除: only the reviews model names it and nothing calls it; the path follows its siblings'
    @FormUrlEncoded
    @POST("v3/app/comment/comment-delete")
    Observable<BaseResponse> deleteBookComment(@Field("book_id") String book_id, @Field("comment_id") String comment_id);
    //更新阅读记录 v2/app/book/set-records book_id number part_page
    @FormUrlEncoded
    @POST("v2/app/book/set-records")
    Observable<BaseResponse> setRecords(@Field("book_id") String book_id,@Field("number") String number, @Field("part_page") String part_page);
    // 获取会员阅读记录 app/book/get-records pageSize pageIndex
    @FormUrlEncoded
    @POST("app/book/get-records")
    Observable<BaseResponse<ListResponse<List<BookRecordBean>>>> getRecords(@Field("pageSize") int pageSize,
                                                                            @Field("pageIndex") int pageIndex);
    // 删除会员阅读记录 app/book/delete-records
    @POST("app/book/delete-records")
    Observable<BaseResponse> deleteRecords();
    // 添加书架 v2/app/frame/frame-add book_id device number part_page
    @FormUrlEncoded
    @POST("v2/app/frame/frame-add")
    Observable<BaseResponse> addFrame(@Field("book_id") String book_id,
                                      @Field("device") String device,
                                      @Field("number") String number,
                                      @Field("part_page") String part_page);
    // 设置推送 v2/app/frame/set-push book_id is_push
    @FormUrlEncoded
    @POST("v2/app/frame/set-push")
    Observable<BaseResponse> setFramePush(@Field("book_id") String book_id,
                                      @Field("is_push") int is_push);
    // 删除书架 app/frame/frame-delete book_id
    @FormUrlEncoded
    @POST("app/frame/frame-delete")
    Observable<BaseResponse> deleteFrame(@Field("book_id") String book_id);

    @GET
    Observable<List<BookChapterBean>> getChapters(@Url String url);

    /**
     * Fetches chapter text from a caller-supplied address, like getChapters, but asks for the raw
     * body as a String. The Retrofit instance therefore needs a converter able to produce String
     * from a response body. Without one, Retrofit throws when it builds this method. No
     * BaseResponse wrapper or status check applies, so any body the server returns, including an
     * error page, arrives as ordinary content.
     */
    @GET
    Observable<String> getChapterContent(@Url String url);
    //------------------消息中心--------------------------
    //获取公告列表
    @POST("app/msg/msg-list")
    Observable<BaseResponse> getMessageList();
    //消息已读 app/msg/msg-already  msg_id msg_type
    @FormUrlEncoded
    @POST("app/msg/msg-already")
    Observable<BaseResponse> markMessageRead(@Field("msg_id") String id,@Field("msg_type") int type);
    //消息删除 app/msg/msg-delete  msg_type
    @FormUrlEncoded
    @POST("app/msg/msg-delete")
    Observable<BaseResponse> deleteMessage(@Field("msg_type") int type);
    //系统消息  app/msg/msg-system pageSize pageIndex
    @FormUrlEncoded
    @POST("app/msg/msg-system")
    Observable<BaseResponse<ListResponse<List<BaseNoticeMessageBean>>>> getSystemMessages(@Field("pageSize") int pageSize,
                                                             @Field("pageIndex") int pageIndex,
                                                             @Field("msg_type") int msg_type);
    //评论消息通知  app/msg/msg-comment
    @FormUrlEncoded
    @POST("app/msg/msg-comment")
    Observable<BaseResponse<ListResponse<List<LikeMessageBean>>>> getCommentMessages(@Field("pageSize") int pageSize,
                                                                                      @Field("pageIndex") int pageIndex,
                                                                                      @Field("msg_type") int msg_type);
    //点赞消息通知  app/msg/msg-fabulous
    @FormUrlEncoded
    @POST("app/msg/msg-fabulous")
    Observable<BaseResponse<ListResponse<List<LikeMessageBean>>>> getFabulousMessages(@Field("pageSize") int pageSize,
                                                                                      @Field("pageIndex") int pageIndex,
                                                                                      @Field("msg_type") int msg_type);

    //举报  book_id  book_type  report_type
    @FormUrlEncoded
    @POST("app/user/user-report")
    Observable<BaseResponse> reportUser(@Field("book_id") String book_id,
                                        @Field("book_type") String book_type,
                                        @Field("report_type") String report_type);
    //app/times/set-times 阅读时间上报  times
    @FormUrlEncoded
    @POST("app/times/set-times")
    Observable<BaseResponse<ReadTimeResponse>> setReadTimes(@Field("times") long times);
}
