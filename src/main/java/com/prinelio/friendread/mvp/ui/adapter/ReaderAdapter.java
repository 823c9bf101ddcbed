/*
 * Feeds chapter text to the reader's page loader and answers its navigation, ad and lock queries.
 * Chapters are tracked two ways. posToNum maps list position to chapter number and is filled by
 * notifyDataChange, while bookArray caches loaded content keyed by chapter number through addData.
 * Navigation turns a chapter number into a position with indexOfValue, then steps to the
 * neighbouring position. After the list-taking constructor, notifyDataChange must run before
 * navigation, or every lookup answers not found.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.jess.arms.utils.LogUtils;
import com.zchu.reader.PageLoaderAdapter;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.utils.LoginCacheUtil;

import java.util.List;

public class ReaderAdapter extends PageLoaderAdapter {

    private int intervalAdPage = 4;
    private boolean showAd = true;

    /**
     * Chapters at list position lockIndex or later are locked, and zero or less disables locking.
     * With the default 5, positions 0 to 4 are open and 5 onward are locked.
     */
    private int lockIndex = 5;

    private List<BookChapterBean> mBookSectionItems;
    private SparseArray<BookChapterContentBean> bookArray = new SparseArray<>();
    private SparseIntArray posToNum;

    public ReaderAdapter() {
    }

    public ReaderAdapter(List<BookChapterBean> mBookSectionItems) {
        this.mBookSectionItems = mBookSectionItems;
        posToNum = new SparseIntArray();
    }

    /**
     * Rebuilds position-to-number pairs from the current list. For example, chapters numbered 10,
     * 11 and 12 give 0→10, 1→11 and 2→12.
     */
    public void notifyDataChange() {
        for (int i = 0; i < mBookSectionItems.size(); i++) {
            posToNum.put(i, mBookSectionItems.get(i).getNumberInt());
        }
    }

    public SparseArray<BookChapterContentBean> getBookArray() {
        return bookArray;
    }

    public List<BookChapterBean> getmBookSectionItems() {
        return mBookSectionItems;
    }

    @Override
    protected String getPageSource(int key) {
        // Returns null while the chapter's content has not been added.
        return bookArray.get(key) != null ? bookArray.get(key).getBook_content() : null;
    }

    @Override
    public int getSectionCount() {
        // Counts cached chapters only, not the whole book, so it drops when releaseData trims the
        // cache.
        return bookArray.size();
    }

    @Override
    public String getSectionName(int position) {
        BookChapterContentBean contentBean = bookArray.get(position);
        String name = "加载中。。。";
        if (contentBean != null) {
            name = contentBean.getTitle();
        } else {
            BookChapterBean bookChapterBean = mBookSectionItems.get(position - 1);
            if (null != bookChapterBean) {
                name = bookChapterBean.getTitle();
            }
        }
        return name;
    }

    @Override
    public boolean hasNextSection(int pageId) {
        // indexOfValue scans linearly and returns the first match, so a repeated chapter number
        // resolves to its earlier position.
        int pos = posToNum.indexOfValue(pageId);
        if (pos < 0) {
            return false;
        }
        // True unless the chapter sits at the last position; with three chapters, position 2 has
        // no next.
        return pos < posToNum.size() - 1;
    }

    @Override
    public boolean hasNextSectionContent(int pageId) {
        if (!hasNextSection(pageId)) return false;
        // Checking ahead also trims the cache, so this query changes bookArray.
        releaseData(pageId);
        int nextPageId = posToNum.valueAt(posToNum.indexOfValue(pageId) + 1);
        return bookArray.get(nextPageId) != null;
    }

    @Override
    public boolean hasPreviousSection(int pageId) {
        return posToNum.indexOfValue(pageId) > 0;
    }

    @Override
    public boolean hasPreviousSectionContent(int pageId) {
        if (!hasPreviousSection(pageId)) {
            return false;
        }
        // Steps back one position and checks whether that chapter's content is cached.
        int nextPageId = posToNum.valueAt(posToNum.indexOfValue(pageId) - 1);
        return bookArray.get(nextPageId) != null;
    }

    @Override
    public int getIntervalAdPage() {
        return intervalAdPage;
    }

    @Override
    public int getNextPageId(int pageId) {
        int pos = getCurrentSectionPos(pageId);
        // Returns -1 for the last chapter or for a chapter number not in the map.
        if (pos >= posToNum.size() - 1 || pos < 0) return -1;
        return posToNum.get(pos + 1);
    }

    @Override
    public int getPrePageId(int pageId) {
        int pos = getCurrentSectionPos(pageId);
        if (pos > 0)
            return posToNum.get(pos - 1);
        return -1;
    }

    @Override
    public boolean canAddPageAD() {
        // The account-wide ad switch overrides this reader's showAd flag.
        if (!LoginCacheUtil.isAdEnabled()) {
            return false;
        }
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void addData(int sectionIndex, BookChapterContentBean bookBean) {
        bookArray.put(sectionIndex, bookBean);
    }

    public boolean hasSection(int sectionIndex) {
        return bookArray.get(sectionIndex) != null;
    }

    private void releaseData(int currentPageId) {
        LogUtils.debugInfo("releaseData", "releaseData:" + getSectionCount());
        // Trims once more than 10 chapters are cached and the lowest cached key is more than 4
        // from the current chapter. The lowest keys are then dropped until 10 remain; with 14
        // cached, the first 4 keys go.
        if (getSectionCount() > 10 && Math.abs(bookArray.keyAt(0) - currentPageId) > 4) {
            bookArray.removeAtRange(0, getSectionCount() - 10);
        }
    }

    public int getCurrentSectionPos(int pageId) {
        return posToNum.indexOfValue(pageId);
    }

    public void setIntervalAdPage(int intervalAdPage) {
        this.intervalAdPage = intervalAdPage;
    }

    public void setLockIndex(int lockIndex) {
        this.lockIndex = lockIndex;
    }

    @Override
    public boolean isLock(int currentPageId) {
        // An unknown chapter maps to position -1, which is never locked while lockIndex is
        // positive.
        if (lockIndex <= 0) return false;
        return getCurrentSectionPos(currentPageId) >= lockIndex;
    }
}
