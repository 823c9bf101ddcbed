package com.prinelio.friendread.mvp.contract.bookinfo;

import android.view.View;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;

import java.util.List;

/**
 * 书籍详情: details and comment preview, lock state, shelf, purchase, comment actions, ad, likes.
 */
public interface BookInfoView extends IView {
    void showBookDetails(BookDetailsResponse bookDetails);

    void onRefreshDone();

    void setLockInfo(BookLockInfoBean data);

    void onAddedToShelf();

    void onBookPurchased();

    void onCommentSent();

    void showLikeBooks(List<BookInfoBean> bookInfoBeans);

    void onChaptersLoaded(List<BookChapterBean> chapters);

    void showADView(View adView);

    void hideAd();
}
