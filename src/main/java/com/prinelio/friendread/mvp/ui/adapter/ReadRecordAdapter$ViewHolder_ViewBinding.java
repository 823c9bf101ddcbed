/*
 * Looks up the book name and read time TextViews of a ReadRecordAdapter.ViewHolder and nulls them
 * on unbind. Both ids must exist as TextViews in the row, and unbind may run only once.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class ReadRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadRecordAdapter.ViewHolder target;

  @UiThread
  public ReadRecordAdapter$ViewHolder_ViewBinding(ReadRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadRecordAdapter.ViewHolder target = this.target;
    // A cleared target means bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookName = null;
    target.tvReadTime = null;
  }
}
