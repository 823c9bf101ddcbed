/*
 * Lists withdrawable amounts in a three-column grid with the current balances above them. Tapping
 * an item marks it selected in the adapter. The withdraw button hands the selected goods to the
 * presenter's checkWithdraw. This screen can then show one of three bottom sheets: bind WeChat,
 * amount not available, or confirm the WeChat account. Each sheet is built anew on every call.
 * Confirming calls withdraw with the current selection. onWithdrawSuccess reloads the goods and
 * opens the withdraw detail screen with the returned record.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.GoodsBean;
import com.prinelio.friendread.bean.WeChatInfoBean;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.bean.response.GoodsResponse;
import com.prinelio.friendread.di.component.DaggerMyWalletWithdrawComponent;
import com.prinelio.friendread.dialog.BottomWithdrawTipSheet;
import com.prinelio.friendread.mvp.contract.MyWalletWithdrawContract;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawPresenter;
import com.prinelio.friendread.mvp.ui.adapter.GoodsBookCoinAdapter;

/**
 * 提现: the balance and the amounts; withdrawing needs WeChat bound, then goes to the WeChat
 * account the server names. A withdraw that went through opens its detail screen.
 */
@Route(path = "/tingshuo/activity/user_wallet_withdraw")
public class MyWalletWithdrawActivity extends BaseActivity<MyWalletWithdrawPresenter> implements MyWalletWithdrawContract.MyWalletWithdrawModel {

    /**
     * Set by the component through MyWalletWithdrawAdapterInjector.
     */
    GoodsBookCoinAdapter adapter;

    private TextView coinText;
    private TextView moneyText;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter and the injected adapter, both of which initData needs.
        DaggerMyWalletWithdrawComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet_withdraw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        coinText = findViewById(R.id.tv_coin_balance);
        moneyText = findViewById(R.id.tv_money_balance);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        // Three amounts per row.
        rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.bindToRecyclerView(rvContent);
        // The adapter keeps the selected position, and getSelectItem later reads it back for the
        // withdraw and confirm buttons.
        adapter.setOnItemClickListener((a, view, position) -> adapter.setSelectPosition(position));
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> onWithdrawClicked());
        mPresenter.loadGoods();
    }

    private void onWithdrawClicked() {
        GoodsBean goods = adapter.getSelectItem();
        // With nothing selected, the tap does nothing.
        if (goods == null) return;
        // The goods' isAlive flag is passed along as given, and the presenter decides what
        // follows.
        mPresenter.checkWithdraw(goods, goods.isAlive());
    }

    @Override
    public void setGoods(GoodsResponse response) {
        // The coin balance is a number turned into text; the money balance is already formatted
        // text from the response.
        coinText.setText(String.valueOf(response.getUser_coin()));
        moneyText.setText(response.getUserFormatmoney());
        adapter.replaceData(response.getList());
    }

    @Override
    public void showBindWeChat() {
        // This sheet's button starts WeChat authorisation through the presenter.
        new BottomWithdrawTipSheet.BottomBuilder(this)
                .setTip("提现需要先绑定微信")
                .setBtnName("绑定微信")
                .setOnClickListener(v -> mPresenter.authWeChat(SHARE_MEDIA.WEIXIN))
                .build();
    }

    @Override
    public void showWithdrawTip() {
        // No listener is set, so this sheet's button triggers no action here.
        new BottomWithdrawTipSheet.BottomBuilder(this)
                .setTip("该金额暂不可提现")
                .setBtnName("知道了")
                .build();
    }

    @Override
    public void setWeChatInfo(WeChatInfoBean bean) {
        new BottomWithdrawTipSheet.BottomBuilder(this)
                .setIconUrl(bean.getWx_img())
                .setName(bean.getWx_nick())
                .setTip("提现到该微信账号")
                .setBtnName("确认提现")
                .setOnClickListener(v -> mPresenter.withdraw(adapter.getSelectItem()))
                .build();
    }

    @Override
    public void onWithdrawSuccess(WithdrawRecordBean bean) {
        // Reloading refreshes the balances and amounts after the withdraw.
        mPresenter.loadGoods();
        // The record travels as a Parcelable under "bean_data" for the detail screen.
        ARouter.getInstance().build("/tingshuo/activity/user_wallet_withdraw_info")
                .withParcelable("bean_data", bean)
                .navigation();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
}
