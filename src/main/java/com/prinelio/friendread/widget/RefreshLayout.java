/*
 * Keeps two status children, a progress bar and a message text, beside the content children from
 * XML, and show makes exactly one of these groups visible. Both status views are created in the
 * constructor and attached in onFinishInflate, which starts the layout in the content state. The
 * message view also works as the retry button: only the two error states make it clickable, and a
 * click shows loading before calling the listener.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a content view and switches it with a loading, empty or error view. A click on the error
 * view asks the OnReloadingListener to load again.
 */
public class RefreshLayout extends FrameLayout {

    private View loadingView;
    private TextView messageView;
    private OnReloadingListener listener;

    public RefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setOnClickListener(v -> {
            // The clickable check is needed because setOnClickListener makes the view clickable.
            // show resets that flag on every call, so only showError and showNetError let a click
            // through.
            if (listener != null && messageView.isClickable()) {
                // Loading is shown before onReload, so a listener that switches state
                // synchronously is not overwritten afterwards.
                showLoading();
                listener.onReload();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The message view fills the layout, so a tap anywhere on it retries. It is added after
        // the content, so it draws on top.
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts in the content state, with both status views hidden.
        showContent();
    }

    public void setOnReloadingListener(OnReloadingListener listener) {
        this.listener = listener;
    }

    public void showLoading() {
        show(loadingView, null, false);
    }

    public void showContent() {
        show(null, null, false);
    }

    /** Ends a load: the content is shown. */
    public void showFinish() {
        showContent();
    }

    public void showEmpty() {
        show(messageView, "暂无内容", false);
    }

    public void showError() {
        show(messageView, "加载失败，点击重试", true);
    }

    public void showNetError() {
        show(messageView, "网络连接失败，点击重试", true);
    }

    private void show(View status, String message, boolean reload) {
        // A null message keeps the previous text, and clickability is reset on every call, so the
        // content, loading and empty states never retry.
        if (message != null) messageView.setText(message);
        messageView.setClickable(reload);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = child == loadingView || child == messageView;
            // A status child is visible only if it is the requested one. Every other child is
            // visible only when status is null, so showEmpty hides the content and the progress
            // bar and shows only the message.
            child.setVisibility(isStatus ? (child == status ? VISIBLE : GONE) : (status == null ? VISIBLE : GONE));
        }
    }

    public interface OnReloadingListener {
        void onReload();
    }
}
