/*
 * Binds the star bar, the comment field and the toolbar title of a BookScoreActivity into its
 * fields and clears them on unbind. Each lookup throws and names the field if the id is missing or
 * the view has another type. unbind drops the target first, nulls the three fields, and throws on
 * a second call.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.StarBar;

public class BookScoreActivity_ViewBinding implements Unbinder {
  private BookScoreActivity target;

  @UiThread
  public BookScoreActivity_ViewBinding(BookScoreActivity target, View source) {
    this.target = target;

    target.sbBookStar = Utils.findRequiredViewAsType(source, R.id.sb_book_star, "field 'sbBookStar'", StarBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbBookStar = null;
    target.etContent = null;
    target.toolbarTitle = null;
  }
}
