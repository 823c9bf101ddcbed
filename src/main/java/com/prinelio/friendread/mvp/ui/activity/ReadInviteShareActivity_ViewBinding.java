/*
 * Binds the invite-share activity's seven annotated fields and wires its four share views to
 * onViewClicked. Plain fields are filled with typed lookups. Each clickable view is found once,
 * cast into the activity's field, and also kept in a private field so unbind can detach its
 * listener. Every listener is a debouncing one that forwards to the same handler, which switches
 * on the view id. unbind clears the activity's fields first, then the listeners, and throws on a
 * second call.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

public class ReadInviteShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the bindings as cleared.
   */
  private ReadInviteShareActivity target;

  /**
   * Kept apart from the activity's tvShareWechat because unbind nulls that field first; this copy
   * still reaches the view to remove its listener.
   */
  private View shareWechatView;

  private View shareQqView;

  private View shareCircleFriendsView;

  private View shareQqSpaceView;

  @UiThread
  public ReadInviteShareActivity_ViewBinding(final ReadInviteShareActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // The description names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onViewClicked'");
    // castView throws if the view found at this id is not a TextView.
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    shareWechatView = view;
    // The debouncing listener filters repeat taps before onViewClicked runs; shareTo also applies
    // its own FastClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tvShareQq' and method 'onViewClicked'");
    target.tvShareQq = Utils.castView(view, R.id.tv_share_qq, "field 'tvShareQq'", TextView.class);
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_circle_friends, "field 'tvShareCircleFriends' and method 'onViewClicked'");
    target.tvShareCircleFriends = Utils.castView(view, R.id.tv_share_circle_friends, "field 'tvShareCircleFriends'", TextView.class);
    shareCircleFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_circle_of_qq_space, "field 'tvShareCircleOfQqSpace' and method 'onViewClicked'");
    target.tvShareCircleOfQqSpace = Utils.castView(view, R.id.tv_share_circle_of_qq_space, "field 'tvShareCircleOfQqSpace'", TextView.class);
    shareQqSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pull-to-refresh layout needs only a typed lookup, because its listener is set by the
    // activity in setupPullRefresh.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", TSPullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is nulled.
    ReadInviteShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivImg = null;
    target.tvShareWechat = null;
    target.tvShareQq = null;
    target.tvShareCircleFriends = null;
    target.tvShareCircleOfQqSpace = null;
    target.pullToRefresh = null;

    // Listeners are cleared through the saved view references, because the matching activity
    // fields were already nulled above.
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareCircleFriendsView.setOnClickListener(null);
    shareCircleFriendsView = null;
    shareQqSpaceView.setOnClickListener(null);
    shareQqSpaceView = null;
  }
}
