package com.prinelio.friendread.mvp.contract.bookinfo;

import android.view.View;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;

import java.util.List;

/**
 * 书籍详情: details and comment preview, lock state, shelf, purchase, comment actions, ad, likes;
 * and the chapter directory on the same presenter. Each screen shows only its part: the parts the
 * other screen alone shows do nothing by default.
 */
public interface BookInfoView extends IView {
    void showBookDetails(BookDetailsResponse bookDetails);

    default void onRefreshDone() {
    }

    default void setLockInfo(BookLockInfoBean data) {
    }

    default void onAddedToShelf() {
    }

    default void onBookPurchased() {
    }

    default void onCommentSent() {
    }

    default void showLikeBooks(List<BookInfoBean> bookInfoBeans) {
    }

    default void onChaptersLoaded(List<BookChapterBean> chapters) {
    }

    void showADView(View adView);

    default void hideAd() {
    }

    /** The directory: a page of chapters, the chapter lock, a page that failed. */
    default void showChapters(List<BookChapterBean> list) {
    }

    default void showLockInfo(BookLockInfoBean lockInfoBean) {
    }

    default void onLoadMoreError() {
    }

    default void showBookInfoList(List<BookInfoBean> response) {
    }

    default void onRequestStart() {
    }

    default void onDataEmpty() {
    }

    default void onRequestEnd() {
    }

    default void onRequestCancel() {
    }
}
