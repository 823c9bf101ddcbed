/*
 * Acts as the refresh indicator for QMUIPullRefreshLayout, which calls onPull during a drag,
 * doRefresh once refreshing starts and stop when it ends. Each call only swaps the prompt text.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * Refresh indicator of TSPullRefreshLayout: a line of text that follows the pull.
 */
public class PullRefreshView extends AppCompatTextView implements QMUIPullRefreshLayout.IRefreshView {

    public PullRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(12);
        setTextColor(Color.parseColor("#999999"));
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        // Calling stop here sets the idle prompt before the first pull.
        stop();
    }

    @Override
    public void stop() {
        setText("下拉刷新");
    }

    @Override
    public void doRefresh() {
        setText("正在刷新…");
    }

    @Override
    public void onPull(int offset, int total, int overPull) {
        // The prompt switches to the release text once the offset reaches the trigger total:
        // offset 120 of 120 switches, 119 does not.
        setText(offset >= total ? "释放立即刷新" : "下拉刷新");
    }
}
