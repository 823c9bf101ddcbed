/*
 * Copies three views from an inflated FileCategoryFragment layout into the fragment's fields, and
 * nulls them again on unbind so the fragment stops holding the view tree.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class FileCategoryFragment_ViewBinding implements Unbinder {
  private FileCategoryFragment target;

  @UiThread
  public FileCategoryFragment_ViewBinding(FileCategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.fileCategoryTvPath = Utils.findRequiredViewAsType(source, R.id.file_category_tv_path, "field 'fileCategoryTvPath'", TextView.class);
    target.fileCategoryTvBackLast = Utils.findRequiredViewAsType(source, R.id.file_category_tv_back_last, "field 'fileCategoryTvBackLast'", TextView.class);
    target.fileCategoryRvContent = Utils.findRequiredViewAsType(source, R.id.file_category_rv_content, "field 'fileCategoryRvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileCategoryFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileCategoryTvPath = null;
    target.fileCategoryTvBackLast = null;
    target.fileCategoryRvContent = null;
  }
}
