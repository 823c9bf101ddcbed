/*
 * Generated view binder for the report screen. The constructor looks up the toolbar title, five
 * checkboxes and the commit button in the given root view and stores them in the activity's
 * fields. It also routes commit-button clicks to the activity's onViewClicked. unbind reverses all
 * of this, and calling it a second time throws.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class UserReportActivity_ViewBinding implements Unbinder {
  private UserReportActivity target;

  private View btnCommitView;

  @UiThread
  public UserReportActivity_ViewBinding(final UserReportActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", AppCompatCheckBox.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", AppCompatCheckBox.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", AppCompatCheckBox.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", AppCompatCheckBox.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", AppCompatCheckBox.class);
    // The commit button is found as a plain View first because the same view is stored in a field
    // and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", QMUIRoundButton.class);
    // The view is kept here so unbind can detach the click listener after the activity's field has
    // already been cleared.
    btnCommitView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives right after the
    // first, so onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReportActivity target = this.target;
    // target is the guard for a second call: after the first unbind it is null, so calling again
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.btnCommit = null;

    // Removing the listener breaks the anonymous class's hold on the activity, so a view that
    // outlives the screen does not keep the activity alive.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
