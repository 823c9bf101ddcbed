package com.prinelio.friendread.mvp;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes over an activity: the visible part of its window
 * shrinking by more than a quarter of the root height counts as the keyboard.
 */
public class KeyboardVisibilityHelper {

    public interface KeyboardVisibilityListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    public static void setKeyboardVisibilityListener(Activity activity, KeyboardVisibilityListener listener) {
        final View root = activity.getWindow().getDecorView();
        final Rect visible = new Rect();
        final int[] shownHeight = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            root.getWindowVisibleDisplayFrame(visible);
            int height = root.getHeight() - visible.bottom;
            boolean shown = height > root.getHeight() / 4;
            if (shown && shownHeight[0] == 0) {
                shownHeight[0] = height;
                listener.onKeyboardShow(height);
            } else if (!shown && shownHeight[0] != 0) {
                int last = shownHeight[0];
                shownHeight[0] = 0;
                listener.onKeyboardHide(last);
            }
        });
    }
}
