/*
 * Binds PayStatusTipDialog's icon, title and tip views and routes clicks on its OK button to
 * onViewClicked. Views are looked up under the dialog window's decor view unless another root is
 * given. unbind() clears the fields and the listener, and a second call throws.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class PayStatusTipDialog_ViewBinding implements Unbinder {
  private PayStatusTipDialog target;

  private View okView;

  @UiThread
  public PayStatusTipDialog_ViewBinding(PayStatusTipDialog target) {
    // The decor view is the window root, so every id in the content layout lies below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStatusTipDialog_ViewBinding(final PayStatusTipDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a broken layout
    // fails at bind time.
    target.ivPayStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_status_icon, "field 'ivPayStatusIcon'", AppCompatImageView.class);
    target.tvPayStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_title, "field 'tvPayStatusTitle'", TextView.class);
    target.tvPayStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_tip, "field 'tvPayStatusTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    okView = view;
    // DebouncingOnClickListener drops rapid repeat taps; the view argument is ignored because
    // onViewClicked takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStatusTipDialog target = this.target;
    // target is nulled on the first unbind, so a repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayStatusIcon = null;
    target.tvPayStatusTitle = null;
    target.tvPayStatusTip = null;

    // The listener is removed so the view no longer refers back to the dialog.
    okView.setOnClickListener(null);
    okView = null;
  }
}
