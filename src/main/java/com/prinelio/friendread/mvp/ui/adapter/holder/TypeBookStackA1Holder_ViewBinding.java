/*
 * Looks up the twelve views of the A1 book stack section by id and stores them in
 * TypeBookStackA1Holder's fields. ButterKnife runs this when the base holder's constructor binds
 * the instance. unbind clears the holder reference first, so it works once and throws on a second
 * call, then nulls all twelve fields.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

public class TypeBookStackA1Holder_ViewBinding implements Unbinder {
  private TypeBookStackA1Holder target;

  @UiThread
  public TypeBookStackA1Holder_ViewBinding(TypeBookStackA1Holder target, View source) {
    this.target = target;

    // The title and action label are bound as fields here, though the base class's setHead looks
    // them up by id itself; both reach the same views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    // A missing id, or a view of a different class, throws during binding with the quoted field
    // name in the message. Every id here must therefore exist in the A1 layout.
    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.iv_book_icon, "field 'ivBookIcon'", ImageView.class);
    target.ivFlagTypeHear = Utils.findRequiredViewAsType(source, R.id.iv_flag_type_hear, "field 'ivFlagTypeHear'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.cvH1 = Utils.findRequiredViewAsType(source, R.id.cv_h1, "field 'cvH1'", CardView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookDetails = Utils.findRequiredViewAsType(source, R.id.tv_book_details, "field 'tvBookDetails'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvBookContentType = Utils.findRequiredViewAsType(source, R.id.tv_book_content_type, "field 'tvBookContentType'", QMUIRoundButton.class);
    target.layoutBook = Utils.findRequiredViewAsType(source, R.id.layout_book, "field 'layoutBook'", ConstraintLayout.class);
    // rvData must be a RecyclerView, since initBody sets its layout manager, decoration and
    // adapter.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeBookStackA1Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOperation = null;
    target.ivBookIcon = null;
    target.ivFlagTypeHear = null;
    target.ivNew = null;
    target.cvH1 = null;
    target.tvBookName = null;
    target.tvBookDetails = null;
    target.tvBookAuthor = null;
    target.tvBookContentType = null;
    target.layoutBook = null;
    target.rvData = null;
  }
}
