/*
 * A QMUI pull-to-refresh layout that centers its refresh indicator with a center-gravity offset
 * calculator and uses PullRefreshView as that indicator. Every constructor calls init, so each
 * construction path gets the calculator.
 */
package com.prinelio.friendread.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUICenterGravityRefreshOffsetCalculator;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class TSPullRefreshLayout extends QMUIPullRefreshLayout {
    public TSPullRefreshLayout(Context context) {
        super(context);
        init();
    }

    public TSPullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TSPullRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        setRefreshOffsetCalculator(new QMUICenterGravityRefreshOffsetCalculator());
    }

    @Override
    protected View createRefreshView() {
        final PullRefreshView pullRefreshView = new PullRefreshView(getContext());
        return pullRefreshView;
    }
}
