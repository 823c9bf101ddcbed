/*
 * Pairs the comment detail view with a model whose one details request returns a
 * CommentDetailsResponse covering a comment and a page of its replies. The view has separate
 * callbacks for the comment itself and for the reply list, while praise and reply calls return
 * only a BaseResponse.
 */
package com.prinelio.friendread.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.response.CommentDetailsResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * 书评详情: one comment and its replies page by page, praise and replies.
 */
public interface BookCommentDetailsContract {

    interface BookCommentDetailsView extends IView {
        void showCommentDetail(BookCommentBean detail);

        void showComments(List<BookCommentBean> list);

        void showLoadError();

        void reloadComments();
    }

    interface BookCommentDetailsModel extends IModel {
        /**
         * pageSize comes before pageIndex in this signature; swapping the two still compiles but
         * asks for a different page.
         */
        Observable<CommentDetailsResponse> getCommentDetails(String bookId, String commentId, int pageSize, int pageIndex);

        Observable<BaseResponse> praiseComment(String bookId, String commentId);

        Observable<BaseResponse> replyComment(String bookId, String commentId, String content, String replyToName);
    }
}
