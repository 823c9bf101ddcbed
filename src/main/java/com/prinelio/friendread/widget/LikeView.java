package com.prinelio.friendread.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A praise count that a tap toggles: the count goes up or down by one, the colour shows whether
 * it is praised, and the listener hears the new state.
 */
public class LikeView extends AppCompatTextView {

    public interface OnLikeListener {
        void onLike(boolean hasLike);
    }

    private boolean hasLike;
    private int likeCount;
    private OnLikeListener listener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setLikeCount(likeCount + (hasLike ? -1 : 1));
            setHasLike(!hasLike);
            if (listener != null) listener.onLike(hasLike);
        });
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
        setTextColor(hasLike ? 0xFFDC5748 : 0xFF999999);
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = Math.max(0, likeCount);
        setText(String.valueOf(this.likeCount));
    }

    public void setOnLikeListeners(OnLikeListener listener) {
        this.listener = listener;
    }
}
