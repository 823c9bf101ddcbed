/*
 * A RecyclerView that caps each fling velocity component at 8000 in either direction before
 * running the normal fling, so a hard swipe travels a bounded distance.
 */
package com.prinelio.friendread.widget.SpeedRecyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedRecyclerView extends RecyclerView {

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(limitVelocity(velocityX), limitVelocity(velocityY));
    }

    private int limitVelocity(int velocity) {
        // Positive values are capped at 8000, and zero or negative values are floored at -8000.
        // For example, -12000 becomes -8000 and 0 stays 0.
        if (velocity > 0) {
            return Math.min(velocity, 8000);
        } else {
            return Math.max(velocity, -8000);
        }
    }
}
