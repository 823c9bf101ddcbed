/*
 * Binds EditUserNameDialog's views and click handlers, searching the dialog's window decor view by
 * default. Both the cancel and OK views route clicks to onViewClicked, which uses the view id to
 * tell them apart. unbind() undoes every assignment and may be called only once.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class EditUserNameDialog_ViewBinding implements Unbinder {
  private EditUserNameDialog target;

  /**
   * Kept so unbind() can remove the listeners it set.
   */
  private View cancelView;
  private View okView;

  @UiThread
  public EditUserNameDialog_ViewBinding(EditUserNameDialog target) {
    // The decor view is the root of the dialog window, so every id in the content layout is found
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserNameDialog_ViewBinding(final EditUserNameDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type, so a layout change shows up at
    // bind time.
    target.etReplyComment = Utils.findRequiredViewAsType(source, R.id.et_reply_comment, "field 'etReplyComment'", AppCompatEditText.class);
    target.layoutReplyComment = Utils.findRequiredViewAsType(source, R.id.layout_reply_comment, "field 'layoutReplyComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends the text only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserNameDialog target = this.target;
    // A second unbind() fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReplyComment = null;
    target.layoutReplyComment = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
