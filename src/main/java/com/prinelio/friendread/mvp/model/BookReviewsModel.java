/*
 * Wraps the book comment requests of BookApi as RxJava Observables for the reviews screen. Each
 * public method gets the Retrofit service from the repository manager and returns its call. Only
 * the comment list call is mapped, through extractList, down to the bare list inside the paged
 * wrapper; the delete, reply and praise calls hand back the server's BaseResponse untouched.
 */
package com.prinelio.friendread.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.prinelio.friendread.api.BookApi;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.response.ListResponse;
import com.prinelio.friendread.mvp.contract.BookReviewsContract;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class BookReviewsModel extends BaseModel implements BookReviewsContract.Model {
    /**
     * Released in onDestroy together with application; no method in this class reads either field.
     */
    Gson gson;
    Application application;

    public BookReviewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops the two references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * size and page are passed to getMoreComments as given, and the caller gets only the list of
     * comments, without any paging fields of the answer.
     */
    @Override
    public Observable<List<BookCommentBean>> getBookComments(
            String bookId, int size, int page) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .getMoreComments(bookId, size, page)
                .map(BookReviewsModel::extractList);
    }

    /**
     * Unwraps response.data.list; a missing data field throws a NullPointerException inside map,
     * which RxJava delivers to the subscriber as onError.
     */
    private static List extractList(BaseResponse<ListResponse<List<BookCommentBean>>> response) throws Exception {
        return response.data.list;
    }

    @Override
    public Observable<BaseResponse> deleteBookReview(
            String bookId, String commentId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .deleteBookComment(bookId, commentId);
    }

    /**
     * The order changes on the way out: replyComment receives commentId before content, so keep
     * that order when editing either signature.
     */
    @Override
    public Observable<BaseResponse> submitBookReview(String bookId,
                                                        String content, String commentId,
                                                        String parentId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class)
                .replyComment(bookId, commentId, content, parentId);
    }

    /**
     * The praise request is sent to fabulousComment with the same book and comment ids, and its
     * answer is returned unmapped.
     */
    @Override
    public Observable<BaseResponse> praiseComment(String bookId, String commentId) {
        return mRepositoryManager.obtainRetrofitService(BookApi.class).fabulousComment(bookId, commentId);
    }
}
