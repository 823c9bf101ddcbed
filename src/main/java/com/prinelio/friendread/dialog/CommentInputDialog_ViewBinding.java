/*
 * Binds the reply edit text and its container layout of the comment input dialog by id, searching
 * the window's decor view when no root is given. A missing view or a wrong type throws. unbind()
 * nulls both fields and can run only once.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class CommentInputDialog_ViewBinding implements Unbinder {
  private CommentInputDialog target;

  @UiThread
  public CommentInputDialog_ViewBinding(CommentInputDialog target) {
    // The dialog's constructor calls setContentView first, so the decor view already holds these
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentInputDialog_ViewBinding(CommentInputDialog target, View source) {
    this.target = target;

    target.etReplyComment = Utils.findRequiredViewAsType(source, R.id.et_reply_comment, "field 'etReplyComment'", AppCompatEditText.class);
    target.layoutReplyComment = Utils.findRequiredViewAsType(source, R.id.layout_reply_comment, "field 'layoutReplyComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentInputDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReplyComment = null;
    target.layoutReplyComment = null;
  }
}
