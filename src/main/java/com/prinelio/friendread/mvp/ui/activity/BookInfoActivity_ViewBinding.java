/*
 * Binds the views of a book-details screen into the fields of a BookInfoActivity and wires five
 * clickable views to the activity's single onViewClicked handler. unbind reverses both steps. The
 * constructor looks up each required view by id in the source view and casts it to the field's
 * type. It also keeps a reference to each clickable view so that unbind can detach that view's
 * listener. unbind works once: it clears target before anything else, so a later call throws
 * IllegalStateException.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.extextview.ExpandTextView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.StarBar;

public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BookInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The four View fields below serve
   * the same purpose for their own views.
   */
  private View catalogUpdateTimeView;

  private View commentEditView;

  private View readButtonView;

  private View addButtonView;

  private View tryReadButtonView;

  @UiThread
  public BookInfoActivity_ViewBinding(BookInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the requested class. The layout and these fields must therefore stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'bookCover'", ImageView.class);
    target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
    target.bookScoreStar = Utils.findRequiredViewAsType(source, R.id.book_score_star, "field 'bookScoreStar'", StarBar.class);
    target.bookCategory = Utils.findRequiredViewAsType(source, R.id.book_category, "field 'bookCategory'", TextView.class);
    target.bookAuthor = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'bookAuthor'", TextView.class);
    target.bookWordCountPrice = Utils.findRequiredViewAsType(source, R.id.book_word_count_price, "field 'bookWordCountPrice'", TextView.class);
    target.tvNumberCollect = Utils.findRequiredViewAsType(source, R.id.tv_number_collect, "field 'tvNumberCollect'", TextView.class);
    target.tvNumberHaveRead = Utils.findRequiredViewAsType(source, R.id.tv_number_have_read, "field 'tvNumberHaveRead'", TextView.class);
    target.expDetails = Utils.findRequiredViewAsType(source, R.id.exp_details, "field 'expDetails'", ExpandTextView.class);
    // Clickable views are first fetched as plain Views, so one reference serves both the field
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_catalog_update_time, "field 'tvCatalogUpdateTime' and method 'onViewClicked'");
    target.tvCatalogUpdateTime = Utils.castView(view, R.id.tv_catalog_update_time, "field 'tvCatalogUpdateTime'", TextView.class);
    catalogUpdateTimeView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled. All
    // five views call the same onViewClicked, which receives the clicked view and must tell the
    // views apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tv_comment_edit, "field 'tvTvCommentEdit' and method 'onViewClicked'");
    target.tvTvCommentEdit = Utils.castView(view, R.id.tv_tv_comment_edit, "field 'tvTvCommentEdit'", TextView.class);
    commentEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.book_action_read, "field 'bookActionRead' and method 'onViewClicked'");
    target.bookActionRead = Utils.castView(view, R.id.book_action_read, "field 'bookActionRead'", Button.class);
    readButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumberComments = Utils.findRequiredViewAsType(source, R.id.tv_number_comments, "field 'tvNumberComments'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", QMUIPullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.book_action_add, "field 'tvBookAdd' and method 'onViewClicked'");
    target.tvBookAdd = Utils.castView(view, R.id.book_action_add, "field 'tvBookAdd'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDisclaimerTitle = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer_title, "field 'tvDisclaimerTitle'", TextView.class);
    target.tvDisclaimerContent = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer_content, "field 'tvDisclaimerContent'", TextView.class);
    target.tvBookScoreStar = Utils.findRequiredViewAsType(source, R.id.tv_book_score_star, "field 'tvBookScoreStar'", TextView.class);
    target.layoutAdContent = Utils.findRequiredViewAsType(source, R.id.layout_ad_content, "field 'layoutAdContent'", FrameLayout.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
    target.layoutLikeBooks = Utils.findRequiredViewAsType(source, R.id.layout_like_books, "field 'layoutLikeBooks'", LinearLayout.class);
    target.bookCoverBg = Utils.findRequiredViewAsType(source, R.id.book_cover_bg, "field 'bookCoverBg'", ImageView.class);
    // The try-read button gets a listener but no activity field, so tryReadButtonView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.book_action_try_read, "method 'onViewClicked'");
    tryReadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling target before any clearing makes a second unbind throw at once, before it
    // reaches the already-null listener views.
    BookInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.bookCover = null;
    target.bookTitle = null;
    target.bookScoreStar = null;
    target.bookCategory = null;
    target.bookAuthor = null;
    target.bookWordCountPrice = null;
    target.tvNumberCollect = null;
    target.tvNumberHaveRead = null;
    target.expDetails = null;
    target.tvCatalogUpdateTime = null;
    target.tvTvCommentEdit = null;
    target.rvComments = null;
    target.bookActionRead = null;
    target.tvNumberComments = null;
    target.refreshLayout = null;
    target.tvBookAdd = null;
    target.tvDisclaimerTitle = null;
    target.tvDisclaimerContent = null;
    target.tvBookScoreStar = null;
    target.layoutAdContent = null;
    target.rvBooks = null;
    target.layoutLikeBooks = null;
    target.bookCoverBg = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping the activity reachable.
    catalogUpdateTimeView.setOnClickListener(null);
    catalogUpdateTimeView = null;
    commentEditView.setOnClickListener(null);
    commentEditView = null;
    readButtonView.setOnClickListener(null);
    readButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    tryReadButtonView.setOnClickListener(null);
    tryReadButtonView = null;
  }
}
