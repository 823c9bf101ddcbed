/* Stand-in for the zchu reader library's ReaderListener: told by PageView when the shown section or page changes. */
package com.zchu.reader;

public interface ReaderListener {
    /** The section now shown, by its key (the adapter's page id). */
    void onChapterChanged(int section);

    /** The page now shown, counted from 0 within its section. */
    void onPageSelected(int page);
}
