/*
 * Binds the eleven views of a search-result row into BookSearchAdapter.ViewHolder and clears them
 * again. The constructor resolves each id against the row's source view. It throws an exception
 * naming the field if an id is missing or its view has the wrong type. unbind nulls the stored
 * target first and then every field, so a second call throws instead of repeating the work.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class BookSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null after unbind.
   */
  private BookSearchAdapter.ViewHolder target;

  @UiThread
  public BookSearchAdapter$ViewHolder_ViewBinding(BookSearchAdapter.ViewHolder target,
      View source) {
    // The target is stored before the lookups so that unbind can later clear this same holder.
    this.target = target;

    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.ivFlagTypeHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagTypeHear'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    // cvH1 is looked up as a CardView and layoutBook below as a ConstraintLayout, so the layout
    // must declare those ids with those widgets or their subclasses.
    target.cvH1 = Utils.findRequiredViewAsType(source, R.id.cv_h1, "field 'cvH1'", CardView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookDetails = Utils.findRequiredViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvBookContentType = Utils.findRequiredViewAsType(source, R.id.tv_book_content_type, "field 'tvBookContentType'", QMUIRoundButton.class);
    // tvBookContentType, tvBookContentNumber and tvBookStatus are all looked up as
    // QMUIRoundButton, so the row layout must use that widget for those ids.
    target.tvBookContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_book_content_number, "field 'tvBookContentNumber'", QMUIRoundButton.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", QMUIRoundButton.class);
    target.layoutBook = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'layoutBook'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding ends.
    target.ivBookIcon = null;
    target.ivFlagTypeHear = null;
    target.ivNew = null;
    target.cvH1 = null;
    target.tvBookName = null;
    target.tvBookDetails = null;
    target.tvBookAuthor = null;
    target.tvBookContentType = null;
    target.tvBookContentNumber = null;
    target.tvBookStatus = null;
    target.layoutBook = null;
  }
}
