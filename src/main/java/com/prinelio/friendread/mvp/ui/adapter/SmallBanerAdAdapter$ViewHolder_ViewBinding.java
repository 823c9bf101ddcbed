/*
 * Binds the banner image and ad-label text of a small banner row to its holder and clears them on
 * unbind. Each required lookup throws if item_ad_small_banner lacks the id or holds another view
 * type.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class SmallBanerAdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmallBanerAdAdapter.ViewHolder target;

  @UiThread
  public SmallBanerAdAdapter$ViewHolder_ViewBinding(SmallBanerAdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target.tvAdFlag = Utils.findRequiredViewAsType(source, R.id.tv_ad_flag, "field 'tvAdFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallBanerAdAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvAdFlag = null;
  }
}
