/*
 * Binds FriendsActivity's views from a given root view and clears them again in unbind. Three
 * typed lookups fill the activity's fields, and the tv_more view gets a click listener that calls
 * onViewClicked with no arguments.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

/**
 * Sets three fields and wires the rules link to onViewClicked.
 */
public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View moreView;

  @UiThread
  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing from
    // the layout or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TSPullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsActivity target = this.target;
    // A second unbind throws instead of passing silently; clearing target first marks the binding
    // as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvContent = null;
    target.pullToRefresh = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
