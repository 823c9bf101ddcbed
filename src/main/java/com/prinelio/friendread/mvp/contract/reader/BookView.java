/*
 * Display callbacks for details, catalog, text, position and lock state, plus ad hooks;
 * isReadingAdShowing and getAdContainer are the only members that return values, so the presenter
 * can query the screen through them.
 */
package com.prinelio.friendread.mvp.contract.reader;

import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.mvp.IView;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookLockInfoBean;

import java.util.List;

/**
 * The reading screen as the reader presenter drives it. Chapters are named by their number.
 */
public interface BookView extends IView {

    void showBookDetail(BookInfoBean bookInfo);

    void showChapters(List<BookChapterBean> chapters);

    void showCurrentChapter(int chapter);

    void showChapterContents(List<BookChapterContentBean> contents);

    /**
     * Takes a chapter number and a page; updatePageIndex changes only the page.
     */
    void showPage(int chapter, int page);

    void updatePageIndex(int page);

    void showLockInfo(BookLockInfoBean lockInfo);

    void onUnlocked();

    void onBookshelfUpdated();

    void showChapterAd(BookChapterBean chapter);

    boolean isReadingAdShowing();

    /**
     * closeAd takes the same APPAdType, so shown ads and closed ads are matched by type.
     */
    void showAd(View adView, APPAdType type);

    void closeAd(APPAdType type);

    ViewGroup getAdContainer();
}
