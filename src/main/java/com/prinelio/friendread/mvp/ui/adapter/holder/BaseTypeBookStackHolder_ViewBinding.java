/*
 * Binds no views for BaseTypeBookStackHolder; it only keeps the holder so that unbind can release
 * it once.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

public class BaseTypeBookStackHolder_ViewBinding implements Unbinder {
  private BaseTypeBookStackHolder target;

  @UiThread
  public BaseTypeBookStackHolder_ViewBinding(BaseTypeBookStackHolder target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTypeBookStackHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
