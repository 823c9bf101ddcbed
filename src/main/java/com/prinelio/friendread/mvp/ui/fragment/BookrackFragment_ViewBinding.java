/*
 * Binds the fragment's annotated view fields to views looked up in the inflated layout. Clicks on
 * the ad button are routed to onViewClicked through a debouncing listener. unbind clears those
 * fields and that listener, and calling it a second time throws.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.RefreshLayout;

public class BookrackFragment_ViewBinding implements Unbinder {
  private BookrackFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field is cleared.
   */
  private View btnAdView;

  @UiThread
  public BookrackFragment_ViewBinding(final BookrackFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.homeToolbarMain = Utils.findRequiredViewAsType(source, R.id.home_toolbar_main, "field 'homeToolbarMain'", Toolbar.class);
    target.mainBookRvContent = Utils.findRequiredViewAsType(source, R.id.main_book_rv_content, "field 'mainBookRvContent'", RecyclerView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", RefreshLayout.class);
    // A required lookup fails with an error naming the field and the method if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_ad, "field 'btnAd' and method 'onViewClicked'");
    target.btnAd = Utils.castView(view, R.id.btn_ad, "field 'btnAd'", QMUIRadiusImageView.class);
    btnAdView = view;
    // The debouncing listener drops clicks that arrive too close together before onViewClicked
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookrackFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbarTitle = null;
    target.homeToolbarMain = null;
    target.mainBookRvContent = null;
    target.layoutStatus = null;
    target.btnAd = null;

    // Removing the listener stops the button from holding a reference back to the fragment.
    btnAdView.setOnClickListener(null);
    btnAdView = null;
  }
}
