/*
 * Binds MyBookTicketActivity's toolbar title, list, result tips view and pull-to-refresh layout to
 * their views by id, failing at bind time if any is missing or of the wrong type; balanceText is
 * not among them, as it comes from the list header. unbind nulls these four fields and may run
 * only once.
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

public class MyBookTicketActivity_ViewBinding implements Unbinder {
  private MyBookTicketActivity target;

  @UiThread
  public MyBookTicketActivity_ViewBinding(MyBookTicketActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RefreshLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", QMUIPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookTicketActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvContent = null;
    target.rvResultSmartTips = null;
    target.pullToRefresh = null;
  }
}
