/*
 * Looks up the sign-in dialog's two text views and its day list under the given root view and
 * stores them in the dialog's fields. unbind clears those fields again and throws if it is called
 * twice.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  @UiThread
  public SignInDialog_ViewBinding(SignInDialog target) {
    // The lookup starts at the window's decor view, so the content view must already be set, as
    // the dialog's constructor does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInDialog_ViewBinding(SignInDialog target, View source) {
    this.target = target;

    target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days, "field 'tvRemainingDays'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvSignedDays = Utils.findRequiredViewAsType(source, R.id.tv_signed_days, "field 'tvSignedDays'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRemainingDays = null;
    target.rvContent = null;
    target.tvSignedDays = null;
  }
}
