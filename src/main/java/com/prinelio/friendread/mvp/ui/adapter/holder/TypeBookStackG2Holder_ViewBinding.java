/*
 * Fills the rvData field of a TypeBookStackG2Holder from its item view and clears it again on
 * unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class TypeBookStackG2Holder_ViewBinding implements Unbinder {
  private TypeBookStackG2Holder target;

  @UiThread
  public TypeBookStackG2Holder_ViewBinding(TypeBookStackG2Holder target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeBookStackG2Holder target = this.target;
    // Unbinding twice is an error, since the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
