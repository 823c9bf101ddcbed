/*
 * Connects BoutiqueFragment to its inflated layout. The constructor looks up the tab bar, pager
 * and toolbar and wires the search icon to onViewClicked, and unbind releases all of it. Each
 * lookup is required, so a layout missing one of these ids fails at bind time rather than later.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class BoutiqueFragment_ViewBinding implements Unbinder {
  private BoutiqueFragment fragment;

  private View searchButton;

  @UiThread
  public BoutiqueFragment_ViewBinding(final BoutiqueFragment fragment, View source) {
    this.fragment = fragment;

    fragment.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    fragment.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    fragment.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchButton = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueFragment fragment = this.fragment;
    // A second unbind throws, because the first one clears the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    fragment.tablayout = null;
    fragment.vp = null;
    fragment.toolbar = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
