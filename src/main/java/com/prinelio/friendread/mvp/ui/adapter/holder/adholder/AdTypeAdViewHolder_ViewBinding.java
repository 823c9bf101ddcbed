/*
 * Fills the FrameLayout field of AdTypeAdViewHolder from the source view, and on unbind nulls both
 * that field and the stored target.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class AdTypeAdViewHolder_ViewBinding implements Unbinder {
  private AdTypeAdViewHolder target;

  @UiThread
  public AdTypeAdViewHolder_ViewBinding(AdTypeAdViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the source view has no view with this id or that view is not a
    // FrameLayout.
    target.layoutAdRoot = Utils.findRequiredViewAsType(source, R.id.layout_ad_root, "field 'layoutAdRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdTypeAdViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAdRoot = null;
  }
}
