/*
 * Binds the five views of a ranking-list row into BookRankListAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id in the row's source view and stores it
 * in the matching holder field. unbind clears the stored target first and then every field, so it
 * can run only once for each binding.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class BookRankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private BookRankListAdapter.ViewHolder target;

  @UiThread
  public BookRankListAdapter$ViewHolder_ViewBinding(BookRankListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or its view has another type, so the row layout must contain all five ids.
    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookDetails = Utils.findRequiredViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvBookContentType = Utils.findRequiredViewAsType(source, R.id.tv_book_content_type, "field 'tvBookContentType'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookRankListAdapter.ViewHolder target = this.target;
    // Reading and clearing the target before touching the fields makes a repeated unbind fail at
    // once, instead of running over a holder that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBookIcon = null;
    target.tvBookName = null;
    target.tvBookDetails = null;
    target.tvBookAuthor = null;
    target.tvBookContentType = null;
  }
}
