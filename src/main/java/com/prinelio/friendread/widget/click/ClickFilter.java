package com.prinelio.friendread.widget.click;

import android.view.View;

/**
 * Drops a second click on the same view that comes within INTERVAL ms of the last accepted one.
 */
public class ClickFilter {
    private static final long INTERVAL = 800;
    private static long lastClickTime;
    private static int lastViewId;

    public static boolean isValidClick(View view) {
        long now = System.currentTimeMillis();
        int id = System.identityHashCode(view);
        if (id == lastViewId && now - lastClickTime < INTERVAL) {
            return false;
        }
        lastViewId = id;
        lastClickTime = now;
        return true;
    }

    /** A click listener that hands on only the clicks isValidClick accepts. */
    public abstract static class DebouncedClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if (isValidClick(v)) {
                onDebouncedClick(v);
            }
        }

        public abstract void onDebouncedClick(View v);
    }
}
