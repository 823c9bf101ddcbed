/*
 * Binds the reader video-ad dialog's title, ad container, content layout, read button and
 * VIP-channel text to the dialog's fields, searching from the view it is given. Both clickable
 * views send their clicks to the dialog's single onViewClicked handler, which receives the clicked
 * view. The constructor and unbind work as a pair: the constructor fills the fields and attaches
 * the listeners, and unbind clears them again. A second unbind throws.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class ReaderVideoAdDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private ReaderVideoAdDialog target;

  /**
   * Kept apart from target.btnRead so its listener can still be removed in unbind, whatever the
   * dialog has done to its own field.
   */
  private View btnReadView;

  private View tvVipChannelView;

  @UiThread
  public ReaderVideoAdDialog_ViewBinding(ReaderVideoAdDialog target) {
    // With no root given, the lookup starts at the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReaderVideoAdDialog_ViewBinding(final ReaderVideoAdDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", FrameLayout.class);
    // Found as a plain View first, because it is needed both for the typed field cast and for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", QMUIRoundButton.class);
    btnReadView = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so a fast double tap opens only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_channel, "field 'tvVipChannel' and method 'onViewClicked'");
    target.tvVipChannel = Utils.castView(view, R.id.tv_vip_channel, "field 'tvVipChannel'", TextView.class);
    tvVipChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaderVideoAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layoutAd = null;
    target.btnRead = null;
    target.tvVipChannel = null;
    target.layoutContent = null;

    // Removing the listener stops the view from calling a dialog that has already been released.
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    tvVipChannelView.setOnClickListener(null);
    tvVipChannelView = null;
  }
}
