/*
 * Binds the comment-details screen's views into fields of a BookCommentDetailsActivity and wires
 * its comment view to the activity's onViewClicked handler, and unbind reverses both steps. The
 * constructor looks up each view by id inside the given source view and fails when a required view
 * is missing or has the wrong type. It also keeps the clickable view so that its listener can be
 * removed later. unbind may run only once, because it clears target first and throws on any later
 * call.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.LikeView;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.StarBar;

public class BookCommentDetailsActivity_ViewBinding implements Unbinder {
  private BookCommentDetailsActivity target;

  /**
   * Kept separately from the activity field so unbind can still detach the click listener after
   * target.tvComment has been set to null.
   */
  private View tvCommentView;

  @UiThread
  public BookCommentDetailsActivity_ViewBinding(final BookCommentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", QMUIRadiusImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.sbScoreStar = Utils.findRequiredViewAsType(source, R.id.sb_score_star, "field 'sbScoreStar'", StarBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", LikeView.class);
    // Fetched untyped first because one reference serves both the typed field and the listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the previous one has
    // finished, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RefreshLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", QMUIPullRefreshLayout.class);
    target.ivUserIconVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_vip_flag, "field 'ivUserIconVipFlag'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCommentDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.sbScoreStar = null;
    target.tvCommentContent = null;
    target.tvCommitTime = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.rvContent = null;
    target.rvResultSmartTips = null;
    target.pullToRefresh = null;
    target.ivUserIconVipFlag = null;

    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
