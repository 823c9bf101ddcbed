/*
 * Connects the directory activity's four view fields to views in the inflated layout, and releases
 * them again. The constructor finds each required view by id and type, and fails with the field
 * name if one is missing. unbind clears the stored target first, so a second call throws, and then
 * nulls every field.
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

public class BooksDirectoryActivity_ViewBinding implements Unbinder {
  private BooksDirectoryActivity target;

  @UiThread
  public BooksDirectoryActivity_ViewBinding(BooksDirectoryActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // This view is cast to the app's own RefreshLayout type, so the layout must use that class for
    // this id.
    target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RefreshLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", QMUIPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BooksDirectoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvContent = null;
    target.rvResultSmartTips = null;
    target.pullToRefresh = null;
  }
}
