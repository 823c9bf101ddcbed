/*
 * Binds the name, time and coin-change text views of a transaction row to an MBaseViewHolder and
 * clears them on unbind.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class TradingRecordAdapter$MBaseViewHolder_ViewBinding implements Unbinder {
  private TradingRecordAdapter.MBaseViewHolder target;

  @UiThread
  public TradingRecordAdapter$MBaseViewHolder_ViewBinding(TradingRecordAdapter.MBaseViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if item_trading_record_type_recharge lacks the id or holds
    // another view type, naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGainCoin = Utils.findRequiredViewAsType(source, R.id.tv_gain_coin, "field 'tvGainCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradingRecordAdapter.MBaseViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvGainCoin = null;
  }
}
