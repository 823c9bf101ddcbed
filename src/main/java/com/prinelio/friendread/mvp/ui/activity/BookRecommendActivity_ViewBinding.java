/*
 * Binds five views of a BookRecommendActivity from a root view into its fields and clears them
 * again on unbind. The constructor looks up each field by its layout id and expected type, and
 * ButterKnife's findRequiredViewAsType throws, naming the field, if the id is absent or the view
 * has another type.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.RefreshLayout;

public class BookRecommendActivity_ViewBinding implements Unbinder {
  private BookRecommendActivity target;

  @UiThread
  public BookRecommendActivity_ViewBinding(BookRecommendActivity target, View source) {
    // The target is stored so that unbind can later reach the same activity and null the fields it
    // filled here.
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
    target.rlSmartLikeBooks = Utils.findRequiredViewAsType(source, R.id.rl_smart_like_books, "field 'rlSmartLikeBooks'", RefreshLayout.class);
    target.tbBtn = Utils.findRequiredViewAsType(source, R.id.tb_btn, "field 'tbBtn'", ToggleButton.class);
    target.layoutLikeBooks = Utils.findRequiredViewAsType(source, R.id.layout_like_books, "field 'layoutLikeBooks'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRecommendActivity target = this.target;
    // A null target means unbind has already run once, so a second call fails loudly instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so this binding no longer holds the activity
    // after unbinding.
    this.target = null;

    target.toolbarTitle = null;
    target.rvBooks = null;
    target.rlSmartLikeBooks = null;
    target.tbBtn = null;
    target.layoutLikeBooks = null;
  }
}
