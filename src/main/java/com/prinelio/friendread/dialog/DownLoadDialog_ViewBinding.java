/*
 * Binds the progress bar, the progress text, the stop button and the close button of the download
 * dialog by id, searching the window's decor view when no root is given. A missing id or a wrong
 * type throws. unbind() nulls all four fields and may be called only once. The dialog sets its own
 * click listeners, so none are attached here.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class DownLoadDialog_ViewBinding implements Unbinder {
  private DownLoadDialog target;

  @UiThread
  public DownLoadDialog_ViewBinding(DownLoadDialog target) {
    // The content view is set in the dialog's constructor, so the decor view contains these ids
    // once the dialog is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadDialog_ViewBinding(DownLoadDialog target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvProgressBarText = Utils.findRequiredViewAsType(source, R.id.tv_progress_bar_text, "field 'tvProgressBarText'", TextView.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btn_stop, "field 'btnStop'", QMUIRoundButton.class);
    target.btnSmall = Utils.findRequiredViewAsType(source, R.id.btn_small, "field 'btnSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvProgressBarText = null;
    target.btnStop = null;
    target.btnSmall = null;
  }
}
