/*
 * Binds the nine views of a book row to a BookInfoViewHolder and clears them on unbind: cover,
 * flag and new-mark images; name, details and author text; and round buttons for category, count
 * and status. SearchBookInfoViewHolder inherits these fields, and ButterKnife looks up the class
 * hierarchy to use this binding for it too.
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

public class SearchResultAdapter$BookInfoViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.BookInfoViewHolder target;

  @UiThread
  public SearchResultAdapter$BookInfoViewHolder_ViewBinding(SearchResultAdapter.BookInfoViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A layout missing any of these ids, or holding one with another
    // view type, throws while the holder is built, so item_search_result_bookinfo must keep all
    // nine.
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
    SearchResultAdapter.BookInfoViewHolder target = this.target;
    // Because target is cleared on the first call, every later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
