/*
 * Looks up each required view in the inflated layout and assigns it to the matching field of
 * LoginInputPhoneActivity. It gives the QQ, WeChat, password and send-SMS buttons debounced click
 * listeners that all call onViewClicked. unbind reverses this: it clears the fields, detaches the
 * listeners and rejects a second call.
 */
package com.prinelio.friendread.mvp.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class LoginInputPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private LoginInputPhoneActivity target;

  /**
   * Clickable views are kept separately so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View viewQq;

  private View viewWx;

  private View viewPassword;

  private View viewSendSms;

  @UiThread
  public LoginInputPhoneActivity_ViewBinding(LoginInputPhoneActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has another type, and the message names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextInputEditText.class);
    View view;
    // Found first and cast afterwards, because the same view needs both a field assignment and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_login_qq, "field 'btnLoginQq' and method 'onViewClicked'");
    target.btnLoginQq = Utils.castView(view, R.id.btn_login_qq, "field 'btnLoginQq'", AppCompatImageButton.class);
    viewQq = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method, which tells the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_wx, "field 'btnLoginWx' and method 'onViewClicked'");
    target.btnLoginWx = Utils.castView(view, R.id.btn_login_wx, "field 'btnLoginWx'", AppCompatImageButton.class);
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_password, "field 'btnLoginPassword' and method 'onViewClicked'");
    target.btnLoginPassword = Utils.castView(view, R.id.btn_login_password, "field 'btnLoginPassword'", AppCompatImageButton.class);
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btnSendSms' and method 'onViewClicked'");
    target.btnSendSms = Utils.castView(view, R.id.btn_send_sms, "field 'btnSendSms'", QMUIRoundButton.class);
    viewSendSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFoot = Utils.findRequiredViewAsType(source, R.id.layout_foot_other_login_type, "field 'layoutFoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginInputPhoneActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the target is marked unbound before its fields are nulled.
    this.target = null;

    target.toolbarTitle = null;
    target.tvPhone = null;
    target.btnLoginQq = null;
    target.btnLoginWx = null;
    target.btnLoginPassword = null;
    target.tvUserAgreement = null;
    target.btnSendSms = null;
    target.layoutFoot = null;

    // Listeners are detached so the views no longer reach the activity through them.
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
  }
}
