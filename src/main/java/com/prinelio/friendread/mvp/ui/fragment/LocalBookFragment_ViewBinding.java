/*
 * Copies the RecyclerView and the RefreshLayout from an inflated LocalBookFragment layout into its
 * fields; ButterKnife.bind in LocalBookFragment.onCreateView leads here.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.RefreshLayout;

public class LocalBookFragment_ViewBinding implements Unbinder {
  private LocalBookFragment target;

  @UiThread
  public LocalBookFragment_ViewBinding(LocalBookFragment target, View source) {
    this.target = target;

    target.localBookRvContent = Utils.findRequiredViewAsType(source, R.id.local_book_rv_content, "field 'localBookRvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalBookFragment target = this.target;
    // Only one unbind per binding is allowed; the nulled target makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localBookRvContent = null;
    target.refreshLayout = null;
  }
}
