/*
 * Binds the icon, name, tip text and action button of the withdraw tip sheet to its fields by id,
 * searching the window's decor view when no root is given. A missing id or a mismatched view type
 * throws during construction. unbind() nulls the four fields and may run only once. No listeners
 * are attached here, because the sheet sets its button listener itself.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.CommonShapeButton;

public class BottomWithdrawTipSheet_ViewBinding implements Unbinder {
  private BottomWithdrawTipSheet target;

  @UiThread
  public BottomWithdrawTipSheet_ViewBinding(BottomWithdrawTipSheet target) {
    // The sheet's layout must already be set, as its constructor does, before the decor view is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomWithdrawTipSheet_ViewBinding(BottomWithdrawTipSheet target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", CommonShapeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomWithdrawTipSheet target = this.target;
    // target is nulled on the first call, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvWithdrawTip = null;
    target.btnAction = null;
  }
}
