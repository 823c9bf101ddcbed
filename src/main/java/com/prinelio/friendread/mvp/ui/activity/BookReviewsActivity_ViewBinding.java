/*
 * Binds nine views of a BookReviewsActivity, from the title through the comment list, refresh
 * containers, reply bar and send bar, into its fields, and clears them on unbind. Each lookup goes
 * through ButterKnife's findRequiredViewAsType, which throws and names the field if the id is
 * missing or the view has another type, so a layout lacking any of these views fails as the
 * binding is created. unbind nulls the stored target first and then every bound field, and it
 * throws when called a second time.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.RefreshLayout;

public class BookReviewsActivity_ViewBinding implements Unbinder {
  private BookReviewsActivity target;

  @UiThread
  public BookReviewsActivity_ViewBinding(BookReviewsActivity target, View source) {
    // Kept so unbind can reach the same activity later.
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvResultSmartTips = Utils.findRequiredViewAsType(source, R.id.rv_result_smart_tips, "field 'rvResultSmartTips'", RefreshLayout.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", QMUIPullRefreshLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutReplyComment = Utils.findRequiredViewAsType(source, R.id.layout_reply_comment, "field 'layoutReplyComment'", LinearLayout.class);
    target.etReplyComment = Utils.findRequiredViewAsType(source, R.id.et_reply_comment, "field 'etReplyComment'", EditText.class);
    target.layoutSendComment = Utils.findRequiredViewAsType(source, R.id.layout_send_comment, "field 'layoutSendComment'", LinearLayout.class);
    target.tvSendComment = Utils.findRequiredViewAsType(source, R.id.tv_send_comment, "field 'tvSendComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookReviewsActivity target = this.target;
    // A null target shows that bindings were already cleared, so repeat calls throw instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this object stops holding
    // the activity.
    this.target = null;

    target.toolbarTitle = null;
    target.rvContent = null;
    target.rvResultSmartTips = null;
    target.pullToRefresh = null;
    target.layoutContent = null;
    target.layoutReplyComment = null;
    target.etReplyComment = null;
    target.layoutSendComment = null;
    target.tvSendComment = null;
  }
}
