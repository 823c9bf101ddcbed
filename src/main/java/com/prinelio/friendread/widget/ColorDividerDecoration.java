/*
 * Reserves the gaps in getItemOffsets and paints them in onDraw with one shared Paint. Both
 * methods branch on mode the same way, so each painted rectangle falls inside a reserved gap. Any
 * mode other than 0 or 1 behaves like mode 2.
 */
package com.prinelio.friendread.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of one colour between items. Mode 0 puts it under each item (lists), 1 to the
 * right of each item, 2 both (grids). The two last values indent a mode 0 line from the left and right.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    private final int mode;
    private final int size;
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint();

    /**
     * Accepts any string Color.parseColor accepts, such as "#E5E5E5". A string it cannot parse
     * throws IllegalArgumentException.
     */
    public ColorDividerDecoration(int mode, String color, int size, int marginStart, int marginEnd) {
        this(mode, Color.parseColor(color), size, marginStart, marginEnd);
    }

    public ColorDividerDecoration(int mode, int color, int size, int marginStart, int marginEnd) {
        this.mode = mode;
        this.size = size;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Mode 0 reserves only bottom space, mode 1 only right space, and the other modes both.
        // With size 2 in mode 2, each item gets a 2 px gap on its right and one below.
        outRect.set(0, 0, mode != 0 ? size : 0, mode != 1 ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, and since this is onDraw the lines are painted beneath
        // the items.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mode != 1) {
                // In mode 2 the bottom line runs size pixels past the child's right edge, which
                // fills the corner square left under the vertical divider. The margins apply only
                // in mode 0.
                int left = mode == 0 ? child.getLeft() + marginStart : child.getLeft();
                int right = mode == 0 ? child.getRight() - marginEnd : child.getRight() + size;
                c.drawRect(left, child.getBottom(), right, child.getBottom() + size, paint);
            }
            if (mode != 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
