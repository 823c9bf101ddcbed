/*
 * Attaches the tv_text TextView of a SearchHistorykeyadapter.ViewHolder and releases it on unbind.
 * The lookup throws if the row lacks a TextView with that id, and unbind throws if called again.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class SearchHistorykeyadapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHistorykeyadapter.ViewHolder target;

  @UiThread
  public SearchHistorykeyadapter$ViewHolder_ViewBinding(SearchHistorykeyadapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistorykeyadapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
