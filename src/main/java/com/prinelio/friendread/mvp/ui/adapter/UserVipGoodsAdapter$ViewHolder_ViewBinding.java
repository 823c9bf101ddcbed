/*
 * Binds the title, description, price and background layout of a VIP goods row to its holder, and
 * unbind releases them.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class UserVipGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserVipGoodsAdapter.ViewHolder target;

  @UiThread
  public UserVipGoodsAdapter$ViewHolder_ViewBinding(UserVipGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If item_user_vip_good lacks one of these ids or holds another view
    // type, building the holder throws, with the quoted field name in the message.
    target.goodTitle = Utils.findRequiredViewAsType(source, R.id.good_title, "field 'goodTitle'", TextView.class);
    target.goodDec = Utils.findRequiredViewAsType(source, R.id.good_dec, "field 'goodDec'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVipGoodsAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodTitle = null;
    target.goodDec = null;
    target.goodPrice = null;
    target.layoutBg = null;
  }
}
