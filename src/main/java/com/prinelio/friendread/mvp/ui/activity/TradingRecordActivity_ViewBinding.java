/*
 * Connects TradingRecordActivity's four view fields to the views with matching ids in source, and
 * clears those fields again in unbind. Utils.findRequiredViewAsType fails when a view is missing
 * or has another type, and the quoted field name is used in that error.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.RefreshLayout;

public class TradingRecordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind call throws instead of running twice.
     */
    private TradingRecordActivity target;

    @UiThread
    public TradingRecordActivity_ViewBinding(TradingRecordActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RefreshLayout.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", QMUIPullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingRecordActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.rvContent = null;
        target.rvResultSmartTips = null;
        target.pullToRefresh = null;
    }
}
