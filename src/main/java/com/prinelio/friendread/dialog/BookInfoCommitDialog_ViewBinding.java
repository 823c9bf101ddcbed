/*
 * Links a BookInfoCommitDialog's annotated fields to views in its window and sends clicks on the
 * cancel and commit buttons to the dialog's onViewClicked. The one-argument constructor searches
 * the dialog's decor view, so the content view must already be set. unbind clears the fields and
 * click listeners and works only once.
 */
package com.prinelio.friendread.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class BookInfoCommitDialog_ViewBinding implements Unbinder {
  private BookInfoCommitDialog target;

  /**
   * Holds the cancel button so unbind can remove its click listener. view2131230869 does the same
   * for the commit button.
   */
  private View view2131230865;

  private View view2131230869;

  @UiThread
  public BookInfoCommitDialog_ViewBinding(BookInfoCommitDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookInfoCommitDialog_ViewBinding(final BookInfoCommitDialog target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing or wrongly typed view raises an error that names the
    // field.
    target.etBookName = Utils.findRequiredViewAsType(source, R.id.et_book_name, "field 'etBookName'", AppCompatEditText.class);
    target.etBookAuthor = Utils.findRequiredViewAsType(source, R.id.et_book_author, "field 'etBookAuthor'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131230865 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoCommitDialog target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBookName = null;
    target.etBookAuthor = null;
    target.btnCancel = null;
    target.btnCommit = null;

    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
  }
}
