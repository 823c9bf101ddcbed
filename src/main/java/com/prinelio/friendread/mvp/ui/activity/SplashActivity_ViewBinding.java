/*
 * Connects SplashActivity's fields to the views of its layout and sends taps on the ad image and
 * the skip button to onViewClicked. Every lookup is required, so a missing or wrongly typed view
 * throws during binding. unbind clears the fields and both click listeners, and throws if called
 * again because the target is already null.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.CommonShapeButton;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a repeated unbind is detected.
   */
  private SplashActivity target;

  /**
   * Kept so unbind can remove the listener from the skip button.
   */
  private View viewAdSkip;

  private View viewAdImage;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_ad_image, "field 'ivAdImage' and method 'onViewClicked'");
    target.ivAdImage = Utils.castView(view, R.id.iv_ad_image, "field 'ivAdImage'", AppCompatImageView.class);
    viewAdImage = view;
    // Taps pass through a debouncing listener, so a tap that arrives while an earlier one is
    // pending is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ad_skip, "field 'btnAdSkip' and method 'onViewClicked'");
    target.btnAdSkip = Utils.castView(view, R.id.btn_ad_skip, "field 'btnAdSkip'", CommonShapeButton.class);
    viewAdSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound as fields only, with no click handling.
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", ConstraintLayout.class);
    target.layoutSplashTencentAd = Utils.findRequiredViewAsType(source, R.id.layout_splash_tencent_ad, "field 'layoutSplashTencentAd'", FrameLayout.class);
    target.layoutLogo = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'layoutLogo'", FrameLayout.class);
    target.tvAdFlag = Utils.findRequiredViewAsType(source, R.id.tv_ad_flag, "field 'tvAdFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdImage = null;
    target.btnAdSkip = null;
    target.layoutAd = null;
    target.layoutSplashTencentAd = null;
    target.layoutLogo = null;
    target.tvAdFlag = null;

    viewAdImage.setOnClickListener(null);
    viewAdImage = null;
    viewAdSkip.setOnClickListener(null);
    viewAdSkip = null;
  }
}
