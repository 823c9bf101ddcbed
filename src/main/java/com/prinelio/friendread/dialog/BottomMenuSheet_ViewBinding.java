/*
 * Binds the list and the cancel text of the bottom menu sheet to its fields, using the window's
 * decor view when no root is given. It wires a debounced tap on the cancel text to the sheet's
 * no-argument onViewClicked(), which dismisses the sheet. unbind() nulls both fields and detaches
 * the cancel listener, and it throws if it is called a second time.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class BottomMenuSheet_ViewBinding implements Unbinder {
  private BottomMenuSheet target;

  private View tvCancelView;

  @UiThread
  public BottomMenuSheet_ViewBinding(BottomMenuSheet target) {
    // Views are looked up under the decor view, so setContentView must already have run, as it
    // does in the sheet's constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomMenuSheet_ViewBinding(final BottomMenuSheet target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    BottomMenuSheet target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvCancel = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
