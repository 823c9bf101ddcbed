package com.prinelio.friendread.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * List inside a scrolling parent: it never scrolls vertically itself (a horizontal row still scrolls sideways).
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    public NoScrollLinearLayoutManager(Context context, boolean reverseLayout) {
        this(context, VERTICAL, reverseLayout);
    }

    public NoScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
