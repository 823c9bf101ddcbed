/*
 * Looks up the list, status layout and pull refresh layout of CommonBookListFragment in the
 * inflated view and assigns them to its fields; unbind clears those fields again. Each id is
 * required, so binding fails at once if the layout lacks one.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.RefreshLayout;

public class CommonBookListFragment_ViewBinding implements Unbinder {
  private CommonBookListFragment target;

  @UiThread
  public CommonBookListFragment_ViewBinding(CommonBookListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", RefreshLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", QMUIPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonBookListFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rvContent = null;
    target.layoutStatus = null;
    target.refreshLayout = null;
  }
}
