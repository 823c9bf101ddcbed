/*
 * Connects the three channel views in the activity's layout to its onViewClicked handler, and
 * removes those links again in unbind. The constructor looks up each view by id, keeps it in a
 * field and attaches a debouncing listener that forwards the clicked view. unbind detaches the
 * listeners, clears the references and may run only once.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class PreferencesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private PreferencesActivity target;

  private View ivBoyView;

  private View ivGirlsView;

  private View tvAllView;

  @UiThread
  public PreferencesActivity_ViewBinding(final PreferencesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.iv_boy, "method 'onViewClicked'");
    ivBoyView = view;
    // The debouncing listener adds its own repeat-click filter in front of the FastClickUtil check
    // inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_girls, "method 'onViewClicked'");
    ivGirlsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    tvAllView = view;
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
    // A second unbind throws here instead of failing on the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity.
    ivBoyView.setOnClickListener(null);
    ivBoyView = null;
    ivGirlsView.setOnClickListener(null);
    ivGirlsView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
