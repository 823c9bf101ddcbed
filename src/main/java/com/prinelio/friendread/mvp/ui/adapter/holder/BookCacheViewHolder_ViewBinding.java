/*
 * Connects the cache row's text, lock icon and card to BookCacheViewHolder's fields by id. Binding
 * throws, naming the field, if a view is missing or has a different class. unbind clears the
 * holder reference before nulling the fields, so a second call throws instead of running twice.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class BookCacheViewHolder_ViewBinding implements Unbinder {
  private BookCacheViewHolder target;

  @UiThread
  public BookCacheViewHolder_ViewBinding(BookCacheViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.cvContent = Utils.findRequiredViewAsType(source, R.id.cv_content, "field 'cvContent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCacheViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivLock = null;
    target.cvContent = null;
  }
}
