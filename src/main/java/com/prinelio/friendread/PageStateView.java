/*
 * Reports paging position, page count and whether more data exists, and toggles loading.
 */
package com.prinelio.friendread;

public interface PageStateView {
    int getPageIndex();
    void setLoading(boolean refreshing);
    int getPageCount();
    boolean hasMore();
}
