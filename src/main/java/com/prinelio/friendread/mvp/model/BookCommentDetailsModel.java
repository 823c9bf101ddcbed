/*
 * Backs the comment-detail screen with BookApi: a page of a comment's details, praising the
 * comment and replying. Each call fetches the service through api(), and only getCommentDetails
 * unwraps its response.
 */
package com.prinelio.friendread.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.response.CommentDetailsResponse;
import com.prinelio.friendread.mvp.contract.BookCommentDetailsContract;

import io.reactivex.Observable;

@ActivityScope
public class BookCommentDetailsModel extends BaseModel implements BookCommentDetailsContract.BookCommentDetailsModel {

    public BookCommentDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is looked up on each call; any caching is up to the repository manager.
     */
    private BookApi api() {
        return mRepositoryManager.obtainRetrofitService(BookApi.class);
    }

    @Override
    public Observable<CommentDetailsResponse> getCommentDetails(String bookId, String commentId, int pageSize, int pageIndex) {
        // Arguments go to the API in the order bookId, commentId, pageSize, pageIndex.
        return api().getCommentDetails(bookId, commentId, pageSize, pageIndex).map(response -> response.data);
    }

    @Override
    public Observable<BaseResponse> praiseComment(String bookId, String commentId) {
        // Praise maps to BookApi's fabulousComment with the same ids.
        return api().fabulousComment(bookId, commentId);
    }

    @Override
    public Observable<BaseResponse> replyComment(String bookId, String commentId, String content, String replyToName) {
        return api().replyComment(bookId, commentId, content, replyToName);
    }
}
