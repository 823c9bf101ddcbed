/*
 * Binds and releases the activity's toolbar title view. The constructor finds the required view in
 * the given source and stores it in the activity's field. unbind clears that field and the target,
 * so a second unbind throws.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class BookVipActivity_ViewBinding implements Unbinder {
  private BookVipActivity target;

  @UiThread
  public BookVipActivity_ViewBinding(BookVipActivity target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a TextView, and names the field in the
    // message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}
