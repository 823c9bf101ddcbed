/*
 * Connects SettingActivity's fields to the views in its layout and forwards clicks on five views
 * to onViewClicked. The constructor looks up each view by id, which throws if a view is absent or
 * of the wrong type. It stores each view in the activity field and keeps every clickable one, so
 * unbind can detach its listener. unbind clears the activity fields and all five listeners, and
 * throws if it is called again.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.LineControllerView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  private SettingActivity target;

  private View viewSuggest;

  private View viewAppversion;

  private View viewClearData;

  private View viewLoginOut;

  /**
   * The about row has no activity field, so this reference is unbind's only way to clear its
   * listener.
   */
  private View viewAboutApp;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_suggest, "field 'lvSuggest' and method 'onViewClicked'");
    target.lvSuggest = Utils.castView(view, R.id.lv_suggest, "field 'lvSuggest'", LineControllerView.class);
    viewSuggest = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending. It
    // then forwards the click to onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_appversion, "field 'lvAppversion' and method 'onViewClicked'");
    target.lvAppversion = Utils.castView(view, R.id.lv_appversion, "field 'lvAppversion'", LineControllerView.class);
    viewAppversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_clear_data, "field 'lvClearData' and method 'onViewClicked'");
    target.lvClearData = Utils.castView(view, R.id.lv_clear_data, "field 'lvClearData'", LineControllerView.class);
    viewClearData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", QMUIRoundButton.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is bound as a field only and gets no click listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_about_app, "method 'onViewClicked'");
    viewAboutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means any later unbind call hits the exception above.
    this.target = null;

    target.lvSuggest = null;
    target.lvAppversion = null;
    target.lvClearData = null;
    target.btnLoginOut = null;
    target.toolbarTitle = null;

    viewSuggest.setOnClickListener(null);
    viewSuggest = null;
    viewAppversion.setOnClickListener(null);
    viewAppversion = null;
    viewClearData.setOnClickListener(null);
    viewClearData = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewAboutApp.setOnClickListener(null);
    viewAboutApp = null;
  }
}
