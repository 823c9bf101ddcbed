/*
 * VIP membership screen. initData builds a list whose header shows the user's name, avatar and
 * membership state and whose footer has the buy button and links to the FAQ and service agreement.
 * It fills the header from the cached user, then asks the presenter for goods, which come back
 * through showGoods. Buying runs as a chain: login check, confirm dialog, pay-type dialog, then
 * the presenter's payOrder. The result returns through onPayResult. Each dialog field is cleared
 * on dismiss, so only one of each can be open at a time.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.VipGoodsBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.di.component.DaggerUserVipComponent;
import com.prinelio.friendread.dialog.PayStatusTipDialog;
import com.prinelio.friendread.dialog.PayTypeCheckDialog;
import com.prinelio.friendread.mvp.contract.UserVipContract;
import com.prinelio.friendread.mvp.presenter.UserVipPresenter;
import com.prinelio.friendread.mvp.ui.adapter.UserVipGoodsAdapter;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.LineControllerView;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/tingshuo/activity/user_vip", extras = 2)
public class UserVipActivity extends BaseActivity<UserVipPresenter>
        implements View.OnClickListener, QMUIPullRefreshLayout.OnPullListener, UserVipContract.UserVipView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rc_content)
    RecyclerView rvContent;
    @BindView(R.id.pull_to_refresh)
    TSPullRefreshLayout pullToRefresh;
    /**
     * Not bound by ButterKnife. It is assigned in createFooterView, so it is null until
     * setupRecyclerView has run.
     */
    Button buyVipButton;

    /**
     * Header widgets are assigned in createHeaderView. initValues dereferences them, so it must
     * not run before the header exists.
     */
    private TextView nameText;
    private TextView vipValidTimeText;
    private ImageView userIconImage;

    private ImageView vipBadgeImage;

    /**
     * setupRecyclerView dereferences this adapter, so it must be non-null before initData runs.
     */
    UserVipGoodsAdapter goodsAdapter;
    ArrayList<VipGoodsBean> goodsList;

    /**
     * Each of these is non-null only while its dialog is showing. The dismiss listeners reset it
     * to null, and the null check before creating one stops duplicates.
     */
    PayTypeCheckDialog payTypeDialog;
    PayStatusTipDialog payStatusDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerUserVipComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_vip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.vip_center);
        // This must come before initValues because it creates the header and footer views that
        // initValues writes into.
        setupRecyclerView();
        UserInfoBean userInfo = DBManger.getInstance()
                .getUserInfo(LoginCacheUtil.getUserId());
        // When the user is not logged in, null is passed even if the database holds a record, so
        // the header shows the login prompt instead of stale data.
        initValues(!LoginCacheUtil.canLogin() ? null : userInfo);
        // Starts the first goods load directly, without waiting for a pull gesture.
        onRefresh();
    }

    /**
     * Also marked as an EventBus subscriber, so a posted UserInfoBean can re-render the header. A
     * null user selects the logged-out layout.
     */
    @Subscribe
    public void initValues(UserInfoBean user) {
        if (user != null) {
            nameText.setText(user.getUser_name());
            ImageLoadUtils.loadUserIcon(user.getUser_img(), userIconImage, this);
            // Members see the badge, their expiry date and a renew label on the buy button.
            // Everyone else gets a hidden badge and the open-membership label.
            if (user.isVip()) {
                vipBadgeImage.setVisibility(View.VISIBLE);
                vipValidTimeText.setText(String.format("会员有效期至 %s", user.getVip_expire()));
                buyVipButton.setText("立即续费");
            } else {
                vipBadgeImage.setVisibility(View.INVISIBLE);
                vipValidTimeText.setText("未开通");
                buyVipButton.setText("立即开通");
            }
        } else {
            // This branch leaves buyVipButton's text unchanged. The colored span covers the whole
            // prompt, from 0 to its length, and tapping that text opens the login route through
            // onClick.
            nameText.setText("未登录");
            SpannableStringBuilder ssb = new SpannableStringBuilder("开通会员请登录");
            ssb.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#0A7FFD"))
                    , 0
                    , ssb.length()
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            vipValidTimeText.setText(ssb);
            vipBadgeImage.setVisibility(View.INVISIBLE);
            nameText.setClickable(true);
        }
    }

    /**
     * The adapter is attached to the RecyclerView before the header and footer are added. Building
     * those two views also assigns the widget fields that initValues and onClick rely on.
     */
    private void setupRecyclerView() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#ffffff", 20, 0, 0));
        rvContent.setAdapter(goodsAdapter);
        goodsAdapter.bindToRecyclerView(rvContent);
        // Load-more is switched off, so the list only ever holds the single batch that showGoods
        // supplies.
        goodsAdapter.disableLoadMoreIfNotFullPage();
        goodsAdapter.setEnableLoadMore(false);
        goodsAdapter.addHeaderView(createHeaderView());
        goodsAdapter.addFooterView(createFooterView());
        goodsAdapter.setOnItemClickListener(this::onGoodsItemSelected);
    }

    /**
     * Only the selection is stored in the adapter. onBuyClicked reads it later through
     * getSelectItem.
     */
    private void onGoodsItemSelected(BaseQuickAdapter adapter, View view, int position) {
        goodsAdapter.setSelectPosition(position);
    }

    private View createHeaderView() {
        // Inflating with rvContent as the parent but without attaching gives the header the
        // RecyclerView's layout params, and the adapter adds it itself.
        View headerView = getLayoutInflater().inflate(R.layout.layout_vip_user_header, rvContent, false);
        nameText = headerView.findViewById(R.id.tv_name);
        vipValidTimeText = headerView.findViewById(R.id.tv_vip_valid_time);
        userIconImage = headerView.findViewById(R.id.iv_user_icon);
        vipBadgeImage = headerView.findViewById(R.id.iv_user_icon_header);
        vipValidTimeText.setOnClickListener(this);
        return headerView;
    }

    private View createFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.layout_vip_user_foot, rvContent, false);
        buyVipButton = footerView.findViewById(R.id.btn_buy_vip);
        LineControllerView faqView = footerView.findViewById(R.id.lv_faq);
        LineControllerView serviceAgreementView = footerView.findViewById(R.id.lv_vip_service_agreement);
        buyVipButton.setOnClickListener(this);
        faqView.setOnClickListener(this);
        serviceAgreementView.setOnClickListener(this);
        return footerView;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Called both by the pull gesture and once from initData. Each call reloads the full goods
     * list.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadVipGoods();
    }

    @Override
    public void onClick(View v) {
        // All clickable header and footer views share this one listener and are told apart by view
        // id.
        switch (v.getId()){
            case R.id.btn_buy_vip:
                onBuyClicked();
                break;
            case R.id.tv_vip_valid_time:
                navigateToLogin();
                break;
            case R.id.lv_faq:
                // The FAQ and agreement rows open the same webview route. Only the URL, taken from
                // the cached client config, and the title differ.
                ARouter.getInstance()
                        .build("/tingshuo/activity/webview")
                        .withString("url", LoginCacheUtil.getClientConfig().getUrl_user_faq())
                        .withString("title", getString(R.string.title_help_center))
                        .navigation();
                break;

            case R.id.lv_vip_service_agreement:
                ARouter.getInstance()
                        .build("/tingshuo/activity/webview")
                        .withString("url",LoginCacheUtil.getClientConfig().getUrl_user_vip_agreement())
                        .withString("title",getString(R.string.title_user_vip_agreement))
                        .navigation();
                break;

        }
    }

    private void navigateToLogin() {
        ARouter.getInstance()
                .build("/tingshuo/activity/login")
                .navigation();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Stops the refresh spinner and swaps in the new list, replacing the old data completely
     * rather than appending to it.
     */
    @Override
    public void showGoods(List<VipGoodsBean> goodsList) {
        pullToRefresh.finishRefresh();
        goodsAdapter.replaceData(goodsList);
    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void finishRefresh() {
        pullToRefresh.finishRefresh();
    }

    /**
     * If a status dialog is already showing, this result is dropped rather than shown as a second
     * dialog.
     */
    @Override
    public void onPayResult(boolean isSucceed) {

        if (payStatusDialog == null) {
            payStatusDialog = new PayStatusTipDialog(this, isSucceed);
            payStatusDialog.show();
            payStatusDialog.setOnDismissListener(this::onPayStatusDismissed);
        }
    }

    private void onPayStatusDismissed(DialogInterface dialog) {
        payStatusDialog = null;
    }

    /**
     * Logged-out users are sent to login and the purchase flow stops there.
     */
    private void onBuyClicked() {
        if (!LoginCacheUtil.canLogin()) {
            navigateToLogin();
            return;
        }
        confirmPurchase(goodsAdapter.getSelectItem());
    }

    private void confirmPurchase(VipGoodsBean goods) {
        // No selected item means the buy tap does nothing.
        if (goods == null) return;

        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(UserVipActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage("确认购买" + goods.getGoods_name());
        dialog.addAction("取消", UserVipActivity::dismissDialog);
        // The buy action closes the confirm dialog and opens the pay-type dialog for the same
        // goods item.
        dialog.addAction(0, "购买", 2, (d, index) -> showPayTypeDialog(goods, d, index));
        dialog.show();
    }

    private static void dismissDialog(QMUIDialog d, int index) {
        d.dismiss();
    }

    private void showPayTypeDialog(VipGoodsBean goods, QMUIDialog d, int index) {
        d.dismiss();
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeCheckDialog(UserVipActivity.this, view -> createOrder(goods, view));
            payTypeDialog.setOnDismissListener(this::onPayTypeDismissed);
            payTypeDialog.show();
        }
    }

    /**
     * The view passed in from the pay-type dialog is not read. Only the goods id and a fixed
     * second argument of 1 go to the presenter.
     */
    private void createOrder(VipGoodsBean goods, View view) {
        mPresenter.payOrder(goods.getId(), 1);
    }

    private void onPayTypeDismissed(DialogInterface dialog) {
        payTypeDialog = null;
    }

}
