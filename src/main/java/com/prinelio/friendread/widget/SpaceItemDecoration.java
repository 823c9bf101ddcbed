/*
 * Chooses offsets per item from the layout manager type: grid, horizontal list, or anything else
 * treated as a vertical list. The first row or first item gets no leading gap.
 */
package com.prinelio.friendread.widget;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a fixed gap between neighbouring items: between columns and rows of a grid, between the items of a list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            int column = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            // Each column gives away space/spanCount in total, so every cell keeps the same width.
            // Space 30 with 3 spans gives left/right of 0/20, 10/10 and 20/0.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Treating positions below spanCount as the first row holds only while every item
            // spans a single column.
            outRect.top = position < spanCount ? 0 : space;
        } else if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.left = position == 0 ? 0 : space;
        } else {
            outRect.top = position == 0 ? 0 : space;
        }
    }
}
