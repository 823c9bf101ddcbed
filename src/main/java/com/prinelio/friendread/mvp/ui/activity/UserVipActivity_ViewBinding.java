/*
 * Generated view binder that stores the toolbar title, the goods RecyclerView and the
 * pull-to-refresh layout into UserVipActivity's fields. The list's header and footer widgets are
 * not bound here because the activity inflates them in code. unbind clears those three fields and
 * throws if called twice.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

public class UserVipActivity_ViewBinding implements Unbinder {
  private UserVipActivity target;

  @UiThread
  public UserVipActivity_ViewBinding(UserVipActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rc_content, "field 'rvContent'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TSPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVipActivity target = this.target;
    // A null target means unbind already ran, so the repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rvContent = null;
    target.pullToRefresh = null;
  }
}
