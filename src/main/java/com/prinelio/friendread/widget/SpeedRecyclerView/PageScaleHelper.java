/*
 * Makes a horizontal paging list in which each page shrinks vertically as it moves away from the
 * centre. attach registers a scroll listener that adds each horizontal scroll step into
 * scrollOffset, moves currentPosition from that value and rescales the current page and its two
 * neighbours. It then posts a task that sizes pages from the measured list width and scrolls to
 * currentPosition. When the list comes to rest exactly on the first or last page, the snap helper
 * is told not to move it.
 */
package com.prinelio.friendread.widget.SpeedRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;

public class PageScaleHelper {
    private float scaleFactor;

    private int paddingStart;
    private int paddingEnd;

    private int itemWidth;
    private int viewportWidth;
    private int pageStep;

    /**
     * 列表的滚动偏移量
     */
    private int scrollOffset;
    private int currentPosition;

    private SuppressibleSnapHelper snapHelper;

    private RecyclerView recyclerView;

    private Context context;

    public PageScaleHelper() {
        this.scaleFactor = 0.9f;
        this.paddingStart = 15;
        this.paddingEnd = 15;
        this.snapHelper = new SuppressibleSnapHelper();
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // At rest, snapping is suppressed only when the offset is exactly 0 or the last
                // page's offset (itemCount - 1 times pageStep). Any other scroll state turns
                // snapping back on.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 抑制第一页/最后一页自动吸附
                    snapHelper.suppressSnap = scrollOffset == 0 || scrollOffset == pageOffset(recyclerView.getAdapter().getItemCount() - 1);
                } else {
                    // 全局取消抑制
                    snapHelper.suppressSnap = false;
                }

            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (dx != 0) {
                    // scrollOffset is a running sum of dx since attach, so it assumes the list
                    // starts at offset 0. Vertical scrolling is ignored.
                    scrollOffset += dx;
                    syncPosition();
                    updateScale();
                }
            }
        });

        scrollToCurrent();

        snapHelper.attachToRecyclerView(recyclerView);
    }

    private void scrollToCurrent() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // This runs through post, so the list has been laid out and getWidth is its
                // measured width.
                viewportWidth = recyclerView.getWidth();
                // 条目宽度 = 列表宽度 - 左右预留
                itemWidth = viewportWidth
                        - ArmsUtils.dip2px(context,(paddingStart + paddingEnd) * 2);
                // For example, a 1080 px list at density 3 loses 60 dp = 180 px, which gives
                // itemWidth and pageStep of 900.
                pageStep = itemWidth;
                recyclerView.smoothScrollToPosition(currentPosition);
                updateScale();
            }
        });
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    private int pageOffset(int position) {
        return position * pageStep;
    }

    private void syncPosition() {
        // 防止ZeroDivisionException
        if (pageStep <= 0) {
            return;
        }

        // The position changes only once the offset is a full pageStep from the current page. With
        // pageStep 900, position 0 and offset 950, the position becomes 950 / 900 = 1.
        boolean done = Math.abs(scrollOffset - pageOffset(currentPosition))
                >= pageStep;
        if (!done) {
            return;
        }

        int oldPosition = currentPosition;

        currentPosition = scrollOffset / pageStep;
    }

    private void updateScale() {
        // This is the fraction of a page travelled from the current page, floored at 0.0001.
        // Offset 450 with pageStep 900 gives 0.5, so the current page scales to 0.95 and each
        // neighbour to 0.9 + 0.5 * 0.1 = 0.95.
        float transitionRatio = (float) Math.max(Math.
                abs(scrollOffset - pageOffset(currentPosition)) * 1.0 / pageStep, 0.0001);

        View lastView = null;
        if (currentPosition > 0) {
            lastView = recyclerView.getLayoutManager().findViewByPosition(currentPosition - 1);
        }
        View currentView = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
        View nextView = null;
        if (currentPosition < recyclerView.getAdapter().getItemCount() - 1) {
            nextView = recyclerView.getLayoutManager().findViewByPosition(currentPosition + 1);
        }

        if (lastView != null) {
            lastView.setScaleY(scaleFactor + transitionRatio * (1 - scaleFactor));
        }
        if (currentView != null) {
            currentView.setScaleY(1 + (scaleFactor - 1) * transitionRatio);
        }
        if (nextView != null) {
            nextView.setScaleY(scaleFactor + transitionRatio * (1 - scaleFactor));
        }
    }
}
