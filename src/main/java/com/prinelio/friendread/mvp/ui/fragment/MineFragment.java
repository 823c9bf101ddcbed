/*
 * Shows the user's profile page: avatar, coins, today's reading time, friend count, book-coupon
 * status, invite entries, a banner ad and links to many other screens. refreshUserState draws the
 * page from the login cache and the local user database. A pull, initData or a user-info event
 * calls onRefresh, which asks the presenter to load the user when login is possible. The
 * presenter's answer arrives in showUserInfo, which stores it, posts it on EventBus and redraws.
 * The banner ad's showAD is called only while the page is visible, as tracked by
 * setUserVisibleHint, and clicks on the bound views go to ARouter paths or dialogs through
 * onViewClicked.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.umeng.analytics.MobclickAgent;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.component.FragmentComponent;
import com.prinelio.friendread.dialog.HowGetBookCouponDialog;
import com.prinelio.friendread.mvp.contract.MineContract;
import com.prinelio.friendread.mvp.presenter.MinePresenter;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.stats.EventKeys;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.AppInfoUtils;
import com.prinelio.friendread.utils.FragmentWrapper;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.NotificationUtils;
import com.prinelio.friendread.widget.LineControllerView;
import com.prinelio.friendread.widget.dialog.CopyLinkDialog;
import com.prinelio.friendread.widget.dialog.SaveLinkDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述: 我的主页<br/>
 */
public class MineFragment extends BaseFragment<MinePresenter> implements  QMUIPullRefreshLayout.OnPullListener,
        MineContract.MineView {
    @BindView(R.id.iv_user_icon)
    QMUIRadiusImageView ivUserIcon;
    @BindView(R.id.tv_my_gold_number)
    QMUIFontFitTextView tvMyGoldNumber;
    @BindView(R.id.tv_my_gold_small_change)
    QMUIFontFitTextView tvMyGoldSmallChange;
    @BindView(R.id.tv_my_read_time)
    QMUIFontFitTextView tvMyReadTime;
    @BindView(R.id.tv_qq_qun)
    TextView tvQQqun;
    @BindView(R.id.iv_user_icon_vip_flag)
    AppCompatImageView ivUserVipFlag;
    @BindView(R.id.btn_user_info)
    TextView btnUserInfo;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullRefreshLayout;
    @BindView(R.id.lv_message_center)
    LineControllerView lvMessageCenter;
    @BindView(R.id.lv_invite_code)
    LineControllerView lvInviteCode;
    @BindView(R.id.btn_account_manager)
    TextView btnAccountManager;
    @BindView(R.id.lv_open_notice)
    LineControllerView lvOpenNotice;
    @BindView(R.id.lv_setting)
    LineControllerView lvSetting;
    @BindView(R.id.lv_get_reward_bind_phone)
    LineControllerView bind_phone_view;
    @BindView(R.id.lv_get_reward_invite_code)
    LineControllerView invite_code_view;
    @BindView(R.id.layout_1)
    ConstraintLayout layout1;
    @BindView(R.id.btn_ad_invite)
    AppCompatImageView btnAdInvite;
    @BindView(R.id.lv_invite_c2c)
    LineControllerView lvInviteC2C;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.layout_ad_banner)
    CardView layoutAdBanner;
    @BindView(R.id.mine_top_layout_manager)
    RelativeLayout top_layout_manager;
    @BindView(R.id.mine_my_book_coupon_tv)
    TextView reward_tv;
    @BindView(R.id.mine_my_friend_tv)
    TextView friend_size_tv;
    @BindView(R.id.mine_get_reward_function_tv)
    TextView getRewardTip;


    /**
     * Last user loaded. A logged-in refreshUserState with a user id reloads it from the database,
     * and showUserInfo replaces it. The account screens and the invite-link dialog read it. It can
     * be null when no record exists.
     */
    UserInfoBean           userInfo;
    /**
     * Holds the last value given to setUserVisibleHint and stays false until that is called.
     * addAdView uses it to decide whether to replace an existing banner and whether to call
     * showAD.
     */
    private boolean visibleToUser;

    /**
     * Takes no arguments; the fragment gets its data from the login cache and the presenter, not
     * from a Bundle.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this fragment as the view and injects it, which
        // supplies mPresenter; every later mPresenter call relies on this having run.
        FragmentComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Passing false means inflate does not add the view to the container now; the fragment
        // machinery attaches it later.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        pullRefreshLayout.setOnPullListener(this);
        // Order matters: onRefresh may start a presenter load whose answer redraws later through
        // showUserInfo, while refreshUserState draws the cached data right away.
        onRefresh();
        refreshUserState();
        showQqGroup();
        // Called with null only to apply the invite switch on first display; the argument is never
        // read.
        adConfigChange(null);
        // The login's ReadTimeEvent may come before this page exists, so the stored minutes are
        // shown now. The event argument is not read.
        initReadTime(null);
        // Paired with onPageEnd in onDestroyView, so the analytics page span covers the lifetime
        // of the view.
        MobclickAgent.onPageStart("我的");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The open-notification row shows only while notifications are off. It is checked again on
        // each resume because the user can change the setting outside the app.
        lvOpenNotice.setVisibility(NotificationUtils.isNotificationEnabled
                (getActivity().getApplication()) ? View.GONE : View.VISIBLE);
        // Each resume also rechecks the upgrade dot, asks the presenter for a fresh ad and reloads
        // the config.
        checkAppUpgrade();
        mPresenter.loadMineAd(getActivity());
        mPresenter.refreshConfig();
    }

    @Override
    public void onDestroyView() {
        MobclickAgent.onPageEnd("我的");
        super.onDestroyView();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * These contract hooks do nothing here; the pull layout's spinner is stopped by showUserInfo
     * and onRefresh instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }


    /**
     * 去到设置
     */
    private void openSettings() {
        ARouter
                .getInstance()
                .build("/tingshuo/activity/setting")
                .navigation();
    }

    /**
     * 进入用户信息界面
     */
    private void openUserInfoEdit() {
        // Falls back to the stored record when no user has been loaded yet. If the database has
        // none either, null is passed as the "user" extra.
        if (userInfo == null) {
            userInfo = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        }
        ARouter
                .getInstance()
                .build("/tingshuo/activity/user_info_edit")
                .withParcelable("user", userInfo)
                .navigation();
    }

    private void openAccountManager() {
        // Same fallback as openUserInfoEdit before the user is passed to the account screen.
        if (userInfo == null) {
            userInfo = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        }
        ARouter
                .getInstance()
                .build("/tingshuo/activity/account_manager")
                .withParcelable("user", userInfo)
                .navigation();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Stops the pull spinner before the null check, so an empty answer still ends the refresh.
        pullRefreshLayout.finishRefresh();
        if (userInfoBean == null) {
            return;
        }
        // Saved first because refreshUserState rereads the database by user id, so it draws this
        // new data.
        DBManger.getInstance().saveUserInfo(userInfoBean);
        userInfo = userInfoBean;
        // reloadData subscribes to UserInfoBean, so if this fragment is registered the post also
        // reaches it and triggers another redraw. Other subscribers get the fresh user the same
        // way.
        EventBus.getDefault().post(userInfo);
        refreshUserState();
    }

    @Override
    public void addAdView(View adView) {
        if (adView != null) {
            // While the page is hidden, an existing banner is kept and the new view is dropped.
            // The new ad replaces the old one when nothing is shown yet or the page is visible.
            // Example: a first ad arriving while hidden is added because the count is 0, and a
            // second one arriving while hidden is ignored.
            if (layoutAdBanner.getChildCount() > 0 && !visibleToUser) {
                return;
            }
            layoutAdBanner.removeAllViews();
            layoutAdBanner.addView(adView);
            if (layoutAdBanner.getVisibility() == View.GONE) {
                layoutAdBanner.setVisibility(View.VISIBLE);
            }
            // showAD is called only while visible; a banner added while hidden gets its showAD
            // later from setUserVisibleHint.
            if (visibleToUser) {
                Object tag = adView.getTag(R.id.tag_ad);
                if (tag instanceof BaseAd) {
                    ((BaseAd) tag).showAD();
                }
            }
        } else {
            // A null view hides the banner but leaves any old child in place.
            layoutAdBanner.setVisibility(View.GONE);
        }

    }

    @Override
    public void removeAdView() {
        layoutAdBanner.setVisibility(View.GONE);
    }

    @Override
    public void showQqGroup() {
        // Reads the group text from the cached config each time it is called.
        tvQQqun.setText(LoginCacheUtil.getConfig().getCustomer_qq_group());
    }

    private void refreshUserState() {
        // Logged-in branch: shows the account and info buttons, hides login, then draws from the
        // database record.
        if (LoginCacheUtil.canLogin()) {
            btnAccountManager.setVisibility(View.VISIBLE);
            btnUserInfo.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            String UserId = LoginCacheUtil.getUserId();
            // Without a user id, the default icon is set and the loader gets a null url. Nothing
            // below runs, so the counts and the coupon text keep their previous values.
            if (TextUtils.isEmpty(UserId)) {
                ivUserIcon.setImageResource(R.mipmap.ic_user_icon_default);
                ImageLoadUtils.loadUserIcon(null, ivUserIcon, getActivity());
                return;
            }
            userInfo = DBManger.getInstance().getUserInfo(UserId);
            /*
              用户是否绑定手机号和 填写邀请码
              都有的话则隐藏获取书券块
             */
            if (userInfo != null) {
                boolean hasSetPhone = !TextUtils.isEmpty(userInfo.getUser_name());
                boolean hasSetInviteCode = !TextUtils.isEmpty(userInfo.getInvite_superior());
                // The get-coupon block hides only when both the user name and the superior invite
                // are set. Otherwise each row shows only for the part still missing.
                if (hasSetPhone && hasSetInviteCode) {
                    top_layout_manager.setVisibility(View.GONE);
                } else {
                    top_layout_manager.setVisibility(View.VISIBLE);
                    bind_phone_view.setContent(new StringBuffer("+")
                            .append(userInfo.getBinding_mobile())
                            .append("书劵").toString());
                    bind_phone_view.setVisibility(!TextUtils.isEmpty(userInfo.getUser_name()) ? View.GONE : View
                            .VISIBLE);
                    invite_code_view.setVisibility(!TextUtils.isEmpty(userInfo.getInvite_superior()) ? View.GONE :
                            View.VISIBLE);
                }
                //更新好友数量和自己的书券数量
                int invite_count = TextUtils.isEmpty(userInfo.getInvite_count()) ? 0 : Integer.valueOf(userInfo
                        .getInvite_count());
                int invite_lock = TextUtils.isEmpty(userInfo.getInvite_lock()) ? 0 : Integer.valueOf(userInfo
                        .getInvite_lock());
                friend_size_tv.setText(new StringBuffer("我的好友:").append(invite_count));
                // Reaching the lock count switches the coupon text to the free label. Example: 5
                // friends with lock 5 shows the free label, and 3 with lock 5 shows the coupon
                // count. When both values are empty, 0 >= 0 is true, so the free label shows as
                // well.
                if (invite_count >= invite_lock) {
                    reward_tv.setText(new StringBuffer("您的书劵:").append("全场免费"));
                } else {
                    reward_tv.setText(new StringBuffer("您的书劵:").append(userInfo.getBook_coupon()));
                }
            }
            // A missing record sets only the default icon; the gold count, the invite-code row and
            // the VIP border keep their old state.
            if (userInfo == null) {
                ivUserIcon.setImageResource(R.mipmap.ic_user_icon_default);
                return;
            }
            ImageLoadUtils.loadUserIcon(userInfo.getUser_img(), ivUserIcon, getActivity());
            tvMyGoldNumber.setText(userInfo.getUser_coin() + "");
            // The invite-code row changes only while the switch is on; when the switch is off, its
            // visibility is left as it was. With the switch on, the row shows only for users whose
            // pid equals 1.
            if (LoginCacheUtil.isInviteSwitchOn()) {
                lvInviteCode.setVisibility(1 == userInfo.getPid() ? View.VISIBLE : View.GONE);
            }

            // VIP users get the flag and a colored avatar border. Others get a white border, the
            // same as the logged-out look.
            if (userInfo.isVip()) {
                ivUserVipFlag.setVisibility(View.VISIBLE);
                int color = getResources().getColor(R.color.color_ffb300);
                ivUserIcon.setBorderColor(color);
            } else {
                ivUserVipFlag.setVisibility(View.GONE);
                int color = getResources().getColor(R.color.white);
                ivUserIcon.setBorderColor(color);
            }
            // Runs only after a full draw with a user record; its body is empty.
            onUserStateRefreshed();
        } else {
            // Logged-out branch: resets the buttons, icon, border and VIP flag, but leaves the
            // counts and coupon texts untouched.
            btnAccountManager.setVisibility(View.GONE);
            btnUserInfo.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            ivUserIcon.setImageResource(R.mipmap.ic_user_image_loginout);
            int color = getResources().getColor(R.color.white);
            ivUserIcon.setBorderColor(color);
            ivUserVipFlag.setVisibility(View.GONE);
        }
    }

    private void onUserStateRefreshed() {

    }

    @Subscribe()
    public void initReadTime(EventBusTags.ReadTimeEvent readTimeEvent) {
        // Divides the stored value by 1000 * 60; for an integer value, 150000 becomes 2. With no
        // thread mode given, the event is handled on the thread that posted it.
        tvMyReadTime.setText("" + LoginCacheUtil.getTodayReadTime() / (1000 * 60));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadData(UserInfoBean userInfoBean) {
        // Ignores the posted bean and redraws from the database, which showUserInfo has already
        // updated when it is the poster.
        refreshUserState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventBusTags.UserInfoEvent userInfoEvent) {
        // Starts a full reload, or only a redraw when login is not possible.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adConfigChange(AdConfigBean.ReadAdConfig readAdConfig) {
        // Does nothing when the fragment is not attached to an activity; both the event path and
        // initData reach this method.
        if (!isAdded()) {
            return;
        }
        // Only turns the invite entries on; if the switch goes off later, this handler does not
        // hide them.
        if (LoginCacheUtil.isInviteSwitchOn()) {
            layout1.setVisibility(View.VISIBLE);
            btnAdInvite.setVisibility(View.VISIBLE);
            lvInviteC2C.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void messageUnreadChange(EventBusTags.MessageUnReadEvent messageUnReadEvent) {
        // The red dot shows for any positive unread count and clears at zero.
        lvMessageCenter.setRedDotVisible(messageUnReadEvent.getUnreadCount() > 0);
    }

    /**
     * Pull-distance callbacks are not used; only onRefresh reacts to a pull.
     */
    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    private void checkAppUpgrade() {

        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // The dot shows only when Bugly has upgrade info with a non-empty version name and the
        // installed version is lower, compared number by number. Every other case clears it at the end.
        if (upgradeInfo != null && !TextUtils.isEmpty(upgradeInfo.versionName)) {
            String currentVersionName = QMUIPackageHelper.getAppVersion(getActivity());
            if (AppInfoUtils.compareVersions(currentVersionName, upgradeInfo.versionName) < 0) {
                lvSetting.setRedDotVisible(true);
                return;
            }
        }

        lvSetting.setRedDotVisible(false);

    }

    @Override
    public void onRefresh() {
        // Logged in: the presenter loads the user and showUserInfo ends the refresh. Otherwise the
        // spinner stops at once and the logged-out state is drawn.
        if (LoginCacheUtil.canLogin()) {
            mPresenter.loadData();
        } else {
            pullRefreshLayout.finishRefresh();
            refreshUserState();
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_account_manager, R.id.btn_user_info, R.id.btn_friends,
            R.id.lv_my_bookrack, R.id.lv_read_history, R.id.lv_message_center, R.id.lv_invite_code,
            R.id.btn_my_wallet, R.id.btn_withdraw, R.id.lv_app_vip, R.id.lv_faq, R.id.lv_open_notice, R.id
            .lv_setting, R.id.tv_qq_qun, R.id.btn_invite, R.id.lv_invite_c2c, R.id.btn_ad_invite, R.id
            .lv_get_reward_bind_phone,R.id.mine_get_reward_function_tv, R.id.lv_get_reward_invite_code, R.id.mine_save_invite_link_btn, R.id
            .mine_create_invite_link_btn, R.id.mine_my_friend_tv, R.id.tv_my_gold_number, R.id
            .tv_my_gold_small_change, R.id.tv_my_read_time})
    public void onViewClicked(View view) {
        // Routes each bound view by its id; mine_my_friend_tv is bound, but its case does nothing.
        switch (view.getId()) {
            case R.id.btn_invite: {
                // Opens the invite page with tab "0" and the login token, or with an empty token
                // when login is not possible. The three invite entries differ only in the tab and
                // the reported source.
                String url = String.format("https://invite.example/invite.html?tab=%s&token=%s", "0",
                        LoginCacheUtil.canLogin() ? LoginCacheUtil.getToken() : "");
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/webview")
                        .withString("url", url)
                        .withString("title", getString(R.string.title_invitation))
                        .navigation();
                reportInviteEvent("invite_buddys");
                break;
            }
            case R.id.lv_invite_c2c: {
                // Same page with tab "1", reported under a different source.
                String url = String.format("https://invite.example/invite.html?tab=%s&token=%s", "1",
                        LoginCacheUtil.canLogin() ? LoginCacheUtil.getToken() : "");
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/webview")
                        .withString("url", url)
                        .withString("title", getString(R.string.title_invitation))
                        .navigation();
                reportInviteEvent("invite_facing");
                break;
            }
            case R.id.btn_ad_invite: {
                // Same URL as btn_invite; only the analytics source differs.
                String url = String.format("https://invite.example/invite.html?tab=%s&token=%s", "0",
                        LoginCacheUtil.canLogin() ? LoginCacheUtil.getToken() : "");
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/webview")
                        .withString("url", url)
                        .withString("title", getString(R.string.title_invitation))
                        .navigation();
                reportInviteEvent("invite_pic");
                break;
            }
            case R.id.btn_account_manager:
                openAccountManager();
                break;
            case R.id.btn_friends:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/friends")
                        .navigation();
                break;
            case R.id.btn_login:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/login")
                        .navigation();
                break;
            case R.id.btn_user_info:
                openUserInfoEdit();
                break;
            case R.id.lv_my_bookrack:
                ((MainActivity) getActivity()).setNavigationItemIndex(0);
                break;
            case R.id.lv_read_history:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/book_read_record")
                        .navigation();
                break;
            case R.id.lv_message_center:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/user_book_message")
                        .navigation();
                break;
            case R.id.lv_invite_code:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/invite_code")
                        .navigation();
                break;
            case R.id.btn_my_wallet:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/user_my_wallet")
                        .navigation();
                break;
            case R.id.btn_withdraw:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/user_wallet_withdraw")
                        .navigation();
                break;
            case R.id.lv_app_vip:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/user_vip")
                        .navigation();
                break;
            case R.id.lv_faq:
                // The help page url is read from the cached config at click time.
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/webview")
                        .withString("url", LoginCacheUtil.getConfig().getUrl_user_faq())
                        .withString("title", getString(R.string.title_help_center))
                        .navigation();
                break;
            case R.id.lv_open_notice:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/user_open_notification")
                        .navigation();
                break;
            case R.id.lv_setting:
                openSettings();
                break;
            case R.id.tv_qq_qun:
                joinQqGroup();
                break;
            //领取书券
            case R.id.lv_get_reward_invite_code:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/input_invite_code")
                        .navigation();
                break;
            //绑定手机号
            case R.id.lv_get_reward_bind_phone:
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/bind_phone")
                        .navigation();
                break;
            case R.id.mine_save_invite_link_btn: {
                FragmentWrapper dialogWrapper = FragmentWrapper.create(SaveLinkDialog.class);
                // The dialog gets the presenter's user key as its invite code.
                String key = mPresenter.getUserKey();
                ((SaveLinkDialog) dialogWrapper.getFragment())
                        .setInviteCode(key)
                        .loadDialog(getActivity());
            }
            break;
            case R.id.mine_create_invite_link_btn: {
                // Does nothing until a user record has been loaded, because the share text needs
                // its invite code.
                if (userInfo == null) {
                    break;
                }
                FragmentWrapper wrapper = FragmentWrapper.create(CopyLinkDialog.class);
                // Builds the upper text from the app name and the invite code; the presenter's
                // user key goes into the lower part of the dialog.
                String content = new StringBuffer("快来下载")
                        .append(AppInfoUtils.getAppName(getContext()))
                        .append("app，邀请你一起来看书；\n")
                        .append("我的邀请码:")
                        .append(userInfo.getInvite_code()).toString();
                String bottomContent = mPresenter.getUserKey();
                ((CopyLinkDialog) wrapper.getFragment()).setTopContent(content).setBottomContent(bottomContent)
                                                        .loadDialog(getActivity());
            }
            break;
            case R.id.mine_get_reward_function_tv: {
                showCouponDialog();
                break;
            }
            case R.id.mine_my_friend_tv: {
                break;
            }
            case R.id.tv_my_gold_number:{
                // The gold count and the small-change text both open the wallet, just like
                // btn_my_wallet.
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/user_my_wallet")
                        .navigation();
                break;
            }
            case R.id.tv_my_gold_small_change:{
                ARouter
                        .getInstance()
                        .build("/tingshuo/activity/user_my_wallet")
                        .navigation();
                break;
            }
            default:
                break;
        }
    }


    private void showCouponDialog() {
        // Creates the dialog through FragmentWrapper and shows it on the host activity.
        FragmentWrapper wrapper = FragmentWrapper.create(HowGetBookCouponDialog.class);
        ((HowGetBookCouponDialog) wrapper.getFragment()).loadDialog(getActivity());
    }

    private void joinQqGroup() {
        String key = LoginCacheUtil.getConfig().getCustomer_qq_group_key();
        // Without a configured key there is nothing to join, so the click is ignored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Intent intent = new Intent();
        // The key is appended to the end of a fixed deep-link URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq" +
                ".com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));

        PackageManager pm = getContext().getPackageManager();
        if (pm == null) {
            return;
        }

        // resolveActivity returns null when no installed app handles the URI. In that case a
        // message is shown, so startActivity is not called and cannot throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(pm) == null) { // 不可用
            showMessage("未安装QQ,或者当前版本不可用，请下载升级到最新版QQ");
        } else {
            startActivity(intent);
        }
    }

    private void reportInviteEvent(String source) {
        Map<String, String> event = new HashMap<>();
        // Every invite event carries the same fixed code plus the entry that was tapped.
        event.put("code", "1101");
        event.put("source", source);

        ReportHelper.getInstance().trackEvent(EventKeys.inviteEntranceClick, event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before the check so that addAdView sees the current value.
        this.visibleToUser = isVisibleToUser;
        // When the page becomes visible, the ad already in the banner is shown, which covers ads
        // added while hidden. Only the first child is checked, and addAdView keeps at most one
        // child.
        if (isVisibleToUser && layoutAdBanner.getVisibility() == View.VISIBLE &&
                layoutAdBanner.getChildCount() > 0) {
            Object tag = layoutAdBanner.getChildAt(0).getTag(R.id.tag_ad);
            if (tag instanceof BaseAd) {
                ((BaseAd) tag).showAD();
            }
        }
    }

}
