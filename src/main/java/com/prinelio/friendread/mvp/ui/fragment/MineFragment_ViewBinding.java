/*
 * Connects MineFragment to its layout. The constructor looks up each required view in source,
 * stores 24 of them in the fragment's fields and attaches one shared click listener to 27 views;
 * unbind reverses both steps. Every click goes to target.onViewClicked with the clicked view, so
 * the fragment tells buttons apart by the view it receives. The 27 private View fields keep the
 * clickable views so that their listeners can be removed, even where the fragment holds no field
 * for them. The constructor needs the inflated layout, and unbind may run only once per binding.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.LineControllerView;

/**
 * Binds the fragment's sView and the click handler of its buttons and rows, and clears them again
 * in unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on it makes a second unbind fail instead of clearing the fields
   * twice.
   */
  private MineFragment target;
  /**
   * Each of these fields keeps one clickable view from the constructor until unbind, which removes
   * its listener. Ten of them, such as btnFriendsView and lvFaqView, have no matching field on the
   * fragment, so this is the only reference to them.
   */
  private View btnLoginView;
  private View btnAccountManagerView;
  private View btnUserInfoView;
  private View btnFriendsView;
  private View lvMyBookrackView;
  private View lvReadHistoryView;
  private View lvMessageCenterView;
  private View lvInviteCodeView;
  private View btnMyWalletView;
  private View btnWithdrawView;
  private View lvAppVipView;
  private View lvFaqView;
  private View lvOpenNoticeView;
  private View lvSettingView;
  private View tvQqQunView;
  private View btnInviteView;
  private View lvInviteC2cView;
  private View btnAdInviteView;
  private View lvGetRewardBindPhoneView;
  private View mineGetRewardFunctionTvView;
  private View lvGetRewardInviteCodeView;
  private View mineSaveInviteLinkBtnView;
  private View mineCreateInviteLinkBtnView;
  private View mineMyFriendTvView;
  private View tvMyGoldNumberView;
  private View tvMyGoldSmallChangeView;
  private View tvMyReadTimeView;

  /**
   * Must run on the UI thread with the inflated root as source. Any id missing from that layout
   * makes a find call throw at once, with the quoted field or method in the message. A layout edit
   * that drops one of these ids therefore fails when the fragment is created, not later on a
   * click.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each lookup below; after each assignment it is copied into the matching private
    // field before the next lookup replaces it.
    View view;
    // One listener serves every clickable view; it ignores a second click posted in the same frame.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view rather than an id, so onViewClicked picks the action from that
        // view.
        target.onViewClicked(clicked);
      }
    };
    // The views from here to reward_tv are only stored on the fragment: they get no listener and
    // no private field, and unbind only nulls them.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", QMUIRadiusImageView.class);
    target.ivUserVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_user_icon_vip_flag, "field 'ivUserVipFlag'", AppCompatImageView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullRefreshLayout'", QMUIPullRefreshLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", ConstraintLayout.class);
    target.layoutAdBanner = Utils.findRequiredViewAsType(source, R.id.layout_ad_banner, "field 'layoutAdBanner'", CardView.class);
    target.top_layout_manager = Utils.findRequiredViewAsType(source, R.id.mine_top_layout_manager, "field 'top_layout_manager'", RelativeLayout.class);
    target.reward_tv = Utils.findRequiredViewAsType(source, R.id.mine_my_book_coupon_tv, "field 'reward_tv'", TextView.class);
    // Views that are both fields and click targets are found once as a plain View, then castView
    // checks the type. A layout that declares another class for the id throws here instead of
    // failing later with a ClassCastException.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // Every view gets the same listener instance, so the debounce is shared: a click on one button
    // also blocks a second click on any other bound view in the same frame.
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_account_manager, "field 'btnAccountManager' and method 'onViewClicked'");
    target.btnAccountManager = Utils.castView(view, R.id.btn_account_manager, "field 'btnAccountManager'", TextView.class);
    btnAccountManagerView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_user_info, "field 'btnUserInfo' and method 'onViewClicked'");
    target.btnUserInfo = Utils.castView(view, R.id.btn_user_info, "field 'btnUserInfo'", TextView.class);
    btnUserInfoView = view;
    view.setOnClickListener(click);
    // Click-only view: the description names just the method and nothing is written to the
    // fragment, so btnFriendsView is the only reference used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_friends, "method 'onViewClicked'");
    btnFriendsView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_my_bookrack, "method 'onViewClicked'");
    lvMyBookrackView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_read_history, "method 'onViewClicked'");
    lvReadHistoryView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_message_center, "field 'lvMessageCenter' and method 'onViewClicked'");
    // lvMessageCenter and the other LineControllerView rows are cast to that widget class, so the
    // layout must declare that class for these ids.
    target.lvMessageCenter = Utils.castView(view, R.id.lv_message_center, "field 'lvMessageCenter'", LineControllerView.class);
    lvMessageCenterView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_invite_code, "field 'lvInviteCode' and method 'onViewClicked'");
    target.lvInviteCode = Utils.castView(view, R.id.lv_invite_code, "field 'lvInviteCode'", LineControllerView.class);
    lvInviteCodeView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_my_wallet, "method 'onViewClicked'");
    btnMyWalletView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'onViewClicked'");
    btnWithdrawView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_app_vip, "method 'onViewClicked'");
    lvAppVipView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_faq, "method 'onViewClicked'");
    lvFaqView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_open_notice, "field 'lvOpenNotice' and method 'onViewClicked'");
    target.lvOpenNotice = Utils.castView(view, R.id.lv_open_notice, "field 'lvOpenNotice'", LineControllerView.class);
    lvOpenNoticeView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_setting, "field 'lvSetting' and method 'onViewClicked'");
    target.lvSetting = Utils.castView(view, R.id.lv_setting, "field 'lvSetting'", LineControllerView.class);
    lvSettingView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_qq_qun, "field 'tvQQqun' and method 'onViewClicked'");
    target.tvQQqun = Utils.castView(view, R.id.tv_qq_qun, "field 'tvQQqun'", TextView.class);
    tvQqQunView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
    btnInviteView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_invite_c2c, "field 'lvInviteC2C' and method 'onViewClicked'");
    target.lvInviteC2C = Utils.castView(view, R.id.lv_invite_c2c, "field 'lvInviteC2C'", LineControllerView.class);
    lvInviteC2cView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_ad_invite, "field 'btnAdInvite' and method 'onViewClicked'");
    // btnAdInvite is an image, not a text view, so castView checks for AppCompatImageView here.
    target.btnAdInvite = Utils.castView(view, R.id.btn_ad_invite, "field 'btnAdInvite'", AppCompatImageView.class);
    btnAdInviteView = view;
    view.setOnClickListener(click);
    // The next three rows are stored under the fragment fields bind_phone_view, getRewardTip and
    // invite_code_view, while their private View fields follow the id names; unbind clears both
    // sets separately.
    view = Utils.findRequiredView(source, R.id.lv_get_reward_bind_phone, "field 'bind_phone_view' and method 'onViewClicked'");
    target.bind_phone_view = Utils.castView(view, R.id.lv_get_reward_bind_phone, "field 'bind_phone_view'", LineControllerView.class);
    lvGetRewardBindPhoneView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.mine_get_reward_function_tv, "field 'getRewardTip' and method 'onViewClicked'");
    target.getRewardTip = Utils.castView(view, R.id.mine_get_reward_function_tv, "field 'getRewardTip'", TextView.class);
    mineGetRewardFunctionTvView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lv_get_reward_invite_code, "field 'invite_code_view' and method 'onViewClicked'");
    target.invite_code_view = Utils.castView(view, R.id.lv_get_reward_invite_code, "field 'invite_code_view'", LineControllerView.class);
    lvGetRewardInviteCodeView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.mine_save_invite_link_btn, "method 'onViewClicked'");
    mineSaveInviteLinkBtnView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.mine_create_invite_link_btn, "method 'onViewClicked'");
    mineCreateInviteLinkBtnView = view;
    view.setOnClickListener(click);
    // friend_size_tv is both a display field and a click target, so the fragment can write into it
    // and react to taps on it.
    view = Utils.findRequiredView(source, R.id.mine_my_friend_tv, "field 'friend_size_tv' and method 'onViewClicked'");
    target.friend_size_tv = Utils.castView(view, R.id.mine_my_friend_tv, "field 'friend_size_tv'", TextView.class);
    mineMyFriendTvView = view;
    view.setOnClickListener(click);
    // The three counters at the end use QMUIFontFitTextView; the fragment writes to them, and they
    // are clickable as well.
    view = Utils.findRequiredView(source, R.id.tv_my_gold_number, "field 'tvMyGoldNumber' and method 'onViewClicked'");
    target.tvMyGoldNumber = Utils.castView(view, R.id.tv_my_gold_number, "field 'tvMyGoldNumber'", QMUIFontFitTextView.class);
    tvMyGoldNumberView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_my_gold_small_change, "field 'tvMyGoldSmallChange' and method 'onViewClicked'");
    target.tvMyGoldSmallChange = Utils.castView(view, R.id.tv_my_gold_small_change, "field 'tvMyGoldSmallChange'", QMUIFontFitTextView.class);
    tvMyGoldSmallChangeView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_my_read_time, "field 'tvMyReadTime' and method 'onViewClicked'");
    target.tvMyReadTime = Utils.castView(view, R.id.tv_my_read_time, "field 'tvMyReadTime'", QMUIFontFitTextView.class);
    tvMyReadTimeView = view;
    view.setOnClickListener(click);
  }

  /**
   * Detaches in two passes. First each fragment field is nulled so the fragment drops its view
   * references; then each clickable view loses its listener so the views no longer hold the
   * listener that points back at the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws here, so callers must unbind exactly once per binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target was copied into a local first, so the rest of the method can still reach the
    // fragment after the instance field is cleared.
    this.target = null;

    // The order of these 24 assignments does not matter: each only drops the reference, and the
    // views themselves stay in the layout.
    target.ivUserIcon = null;
    target.tvMyGoldNumber = null;
    target.tvMyGoldSmallChange = null;
    target.tvMyReadTime = null;
    target.tvQQqun = null;
    target.ivUserVipFlag = null;
    target.btnUserInfo = null;
    target.pullRefreshLayout = null;
    target.lvMessageCenter = null;
    target.lvInviteCode = null;
    target.btnAccountManager = null;
    target.lvOpenNotice = null;
    target.lvSetting = null;
    target.bind_phone_view = null;
    target.invite_code_view = null;
    target.layout1 = null;
    target.btnAdInvite = null;
    target.lvInviteC2C = null;
    target.btnLogin = null;
    target.layoutAdBanner = null;
    target.top_layout_manager = null;
    target.reward_tv = null;
    target.friend_size_tv = null;
    target.getRewardTip = null;

    // Removing the listener before dropping the reference stops a click that arrives after unbind
    // from reaching target.onViewClicked on a fragment whose fields are now null.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnAccountManagerView.setOnClickListener(null);
    btnAccountManagerView = null;
    btnUserInfoView.setOnClickListener(null);
    btnUserInfoView = null;
    btnFriendsView.setOnClickListener(null);
    btnFriendsView = null;
    lvMyBookrackView.setOnClickListener(null);
    lvMyBookrackView = null;
    lvReadHistoryView.setOnClickListener(null);
    lvReadHistoryView = null;
    lvMessageCenterView.setOnClickListener(null);
    lvMessageCenterView = null;
    lvInviteCodeView.setOnClickListener(null);
    lvInviteCodeView = null;
    btnMyWalletView.setOnClickListener(null);
    btnMyWalletView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    lvAppVipView.setOnClickListener(null);
    lvAppVipView = null;
    lvFaqView.setOnClickListener(null);
    lvFaqView = null;
    lvOpenNoticeView.setOnClickListener(null);
    lvOpenNoticeView = null;
    lvSettingView.setOnClickListener(null);
    lvSettingView = null;
    tvQqQunView.setOnClickListener(null);
    tvQqQunView = null;
    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    lvInviteC2cView.setOnClickListener(null);
    lvInviteC2cView = null;
    btnAdInviteView.setOnClickListener(null);
    btnAdInviteView = null;
    lvGetRewardBindPhoneView.setOnClickListener(null);
    lvGetRewardBindPhoneView = null;
    mineGetRewardFunctionTvView.setOnClickListener(null);
    mineGetRewardFunctionTvView = null;
    lvGetRewardInviteCodeView.setOnClickListener(null);
    lvGetRewardInviteCodeView = null;
    mineSaveInviteLinkBtnView.setOnClickListener(null);
    mineSaveInviteLinkBtnView = null;
    mineCreateInviteLinkBtnView.setOnClickListener(null);
    mineCreateInviteLinkBtnView = null;
    mineMyFriendTvView.setOnClickListener(null);
    mineMyFriendTvView = null;
    tvMyGoldNumberView.setOnClickListener(null);
    tvMyGoldNumberView = null;
    tvMyGoldSmallChangeView.setOnClickListener(null);
    tvMyGoldSmallChangeView = null;
    tvMyReadTimeView.setOnClickListener(null);
    tvMyReadTimeView = null;
  }
}
