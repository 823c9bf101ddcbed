package com.prinelio.friendread.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical grid laid out in full inside a scrolling parent: it never scrolls itself.
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {

    public NoScrollGridLayoutManager(Context context, int spanCount, boolean reverseLayout) {
        super(context, spanCount, VERTICAL, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
