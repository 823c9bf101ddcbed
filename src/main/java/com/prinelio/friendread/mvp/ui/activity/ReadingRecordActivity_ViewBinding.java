/*
 * Connects the reading-record activity's four view fields to views found by id in a source view,
 * and nulls them on unbind. The activity's adapter and other state are untouched. unbind works
 * only once, because a second call throws.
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

public class ReadingRecordActivity_ViewBinding implements Unbinder {
    private ReadingRecordActivity target;

    @UiThread
    public ReadingRecordActivity_ViewBinding(ReadingRecordActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or the view has another type; the quoted text names the field
        // in that error.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RefreshLayout.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", QMUIPullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind hits the null check and throws.
        this.target = null;

        target.toolbarTitle = null;
        target.rvContent = null;
        target.rvResultSmartTips = null;
        target.pullToRefresh = null;
    }
}
