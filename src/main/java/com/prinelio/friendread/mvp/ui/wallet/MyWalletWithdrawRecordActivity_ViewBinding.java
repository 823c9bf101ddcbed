/*
 * Connects MyWalletWithdrawRecordActivity's four annotated view fields to the matching views under
 * a given root. unbind nulls those fields again and may be called only once.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

public class MyWalletWithdrawRecordActivity_ViewBinding implements Unbinder {
    private MyWalletWithdrawRecordActivity target;

    @UiThread
    public MyWalletWithdrawRecordActivity_ViewBinding(MyWalletWithdrawRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view is not of the stated
        // class.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RefreshLayout.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TSPullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletWithdrawRecordActivity target = this.target;
        // Calling unbind a second time throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, which marks the binding as released.
        this.target = null;

        target.toolbarTitle = null;
        target.rvContent = null;
        target.rvResultSmartTips = null;
        target.pullToRefresh = null;
    }
}
