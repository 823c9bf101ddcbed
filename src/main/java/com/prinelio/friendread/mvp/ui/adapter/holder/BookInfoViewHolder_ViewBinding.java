/*
 * Binds nine views of the search result row to BookInfoViewHolder's fields and later releases
 * them.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class BookInfoViewHolder_ViewBinding implements Unbinder {
  private BookInfoViewHolder target;

  @UiThread
  public BookInfoViewHolder_ViewBinding(BookInfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the requested
    // class, and the quoted field name goes into the message. The last three views are requested
    // as QMUIRoundButton, so the layout must use that widget for those ids.
    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.ivFlagTypeHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagTypeHear'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookDetails = Utils.findRequiredViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvBookContentType = Utils.findRequiredViewAsType(source, R.id.tv_book_content_type, "field 'tvBookContentType'", QMUIRoundButton.class);
    target.tvBookContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_book_content_number, "field 'tvBookContentNumber'", QMUIRoundButton.class);
    target.tvBookStatus = Utils.findRequiredViewAsType(source, R.id.tv_book_status, "field 'tvBookStatus'", QMUIRoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoViewHolder target = this.target;
    // Reading and clearing the target first makes the binding one-shot: a repeated unbind throws
    // rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivBookIcon = null;
    target.ivFlagTypeHear = null;
    target.ivNew = null;
    target.tvBookName = null;
    target.tvBookDetails = null;
    target.tvBookAuthor = null;
    target.tvBookContentType = null;
    target.tvBookContentNumber = null;
    target.tvBookStatus = null;
  }
}
