/*
 * Callbacks for a page load: start, refresh indicator toggle, and completion.
 */
package com.prinelio.friendread;

public interface PageLoader {
    void onLoadStart();
    void setRefreshing(boolean refreshing);
    void onLoadComplete();
}
