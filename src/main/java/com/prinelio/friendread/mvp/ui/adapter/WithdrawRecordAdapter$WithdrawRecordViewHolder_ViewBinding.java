/*
 * Wires the views of one withdraw record row into its holder's fields, and later clears them. The
 * constructor looks up each view by id inside the row view and casts it to the field's type.
 * unbind drops the holder reference and then nulls every field, so it works only once per binding.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.CommonShapeButton;

public class WithdrawRecordAdapter$WithdrawRecordViewHolder_ViewBinding implements Unbinder {
  private WithdrawRecordAdapter.WithdrawRecordViewHolder target;

  @UiThread
  public WithdrawRecordAdapter$WithdrawRecordViewHolder_ViewBinding(
      WithdrawRecordAdapter.WithdrawRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field in its message, if the id is missing from the
    // row or the view has a different class. The row layout and the field types must therefore
    // stay in step.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", AppCompatImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_number, "field 'tvWithdrawNumber'", AppCompatTextView.class);
    target.btnResult = Utils.findRequiredViewAsType(source, R.id.btn_result, "field 'btnResult'", CommonShapeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapter.WithdrawRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
    target.ivTypeIcon = null;
    target.tvContent = null;
    target.tvWithdrawNumber = null;
    target.btnResult = null;
  }
}
