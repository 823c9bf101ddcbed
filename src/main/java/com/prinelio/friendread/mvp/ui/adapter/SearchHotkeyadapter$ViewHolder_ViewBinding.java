/*
 * Binds the two views of a hot-keyword row to the holder's fields and clears them again.
 * ButterKnife reaches this class when the holder calls ButterKnife.bind(this, view).
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class SearchHotkeyadapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHotkeyadapter.ViewHolder target;

  @UiThread
  public SearchHotkeyadapter$ViewHolder_ViewBinding(SearchHotkeyadapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: it throws if the inflated row lacks the id or the view is of
    // another type, and the quoted field name goes into that error message.
    target.btnSearchTextPosition = Utils.findRequiredViewAsType(source, R.id.btn_search_text_position, "field 'btnSearchTextPosition'", QMUIRoundButton.class);
    target.tvSearchText = Utils.findRequiredViewAsType(source, R.id.tv_search_text, "field 'tvSearchText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHotkeyadapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSearchTextPosition = null;
    target.tvSearchText = null;
  }
}
