/*
 * Binding object used by ButterKnife.bind for BaseAdHolder. The constructor looks up each of the
 * five ids in the source view and stores the view, cast, into the holder's fields; unbind clears
 * those fields and the binding's own target reference.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class BaseAdHolder_ViewBinding implements Unbinder {
  private BaseAdHolder target;

  @UiThread
  public BaseAdHolder_ViewBinding(BaseAdHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or its view has
    // another type, so the item layout must contain all five ids with matching view classes.
    target.tvListitemAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_title, "field 'tvListitemAdTitle'", TextView.class);
    target.ivListitemIcon = Utils.findRequiredViewAsType(source, R.id.iv_listitem_icon, "field 'ivListitemIcon'", QMUIRoundButton.class);
    target.tvListitemAdDesc = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_desc, "field 'tvListitemAdDesc'", TextView.class);
    target.btnListitemCreative = Utils.findRequiredViewAsType(source, R.id.btn_listitem_creative, "field 'btnListitemCreative'", QMUIRoundButton.class);
    target.ivListitemDislike = Utils.findRequiredViewAsType(source, R.id.iv_listitem_dislike, "field 'ivListitemDislike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAdHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used, before the holder's fields are nulled.
    this.target = null;

    target.tvListitemAdTitle = null;
    target.ivListitemIcon = null;
    target.tvListitemAdDesc = null;
    target.btnListitemCreative = null;
    target.ivListitemDislike = null;
  }
}
