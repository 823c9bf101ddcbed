/*
 * Shows the wallet: the coin and money balances above the first page of trading rows. initData
 * sets up the list and the two navigation buttons, then asks the presenter for the wallet. The
 * presenter answers with setWallet or onLoadFailed. Those two methods move stateLayout between its
 * content, empty and error states. Both the adapter and the presenter come from the Dagger
 * component, so setupActivityComponent has to run before initData.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.WalletBean;
import com.prinelio.friendread.bean.response.WalletResponse;
import com.prinelio.friendread.di.component.DaggerMyWalletComponent;
import com.prinelio.friendread.mvp.contract.MyWalletContract;
import com.prinelio.friendread.mvp.presenter.MyWalletPresenter;
import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

/**
 * 我的钱包: coins and small change with the first page of trading rows; the full list is the
 * trading record screen, the withdraw button opens the withdraw screen.
 */
@Route(path = "/tingshuo/activity/user_my_wallet")
public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.MyWalletView {

    /**
     * Set by the component through MyWalletActivityAdapterInjector.
     */
    TradingRecordAdapter adapter;

    private TextView coinText;
    private TextView moneyText;
    private RefreshLayout stateLayout;
    /**
     * Rows requested for the first page; nothing shown here changes it.
     */
    private int pageSize = 20;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Sets mPresenter and adapter, which initData uses right away.
        DaggerMyWalletComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        coinText = findViewById(R.id.tv_coin_balance);
        moneyText = findViewById(R.id.tv_money_balance);
        // The RefreshLayout is used here only to switch between content, empty and error views.
        stateLayout = findViewById(R.id.rv_result_smart_tips);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        // Binding attaches the adapter to the list, so replaceData in setWallet redraws it.
        adapter.bindToRecyclerView(rvContent);
        findViewById(R.id.btn_withdraw).setOnClickListener(v -> ARouter.getInstance()
                .build("/tingshuo/activity/user_wallet_withdraw")
                .navigation());
        findViewById(R.id.tv_trading_record).setOnClickListener(v -> ARouter.getInstance()
                .build("/tingshuo/activity/user_trading_record")
                .navigation());
        // The presenter hands (pageSize, page) on in this order, as the API takes them.
        mPresenter.loadWallet(pageSize, 1);
    }

    @Override
    public void setWallet(WalletResponse response) {
        WalletBean wallet = response.getWallet();
        // With no wallet object, the balances keep their layout text, but the rows and states are
        // still updated.
        if (wallet != null) {
            coinText.setText(String.valueOf(wallet.getUser_coin()));
            moneyText.setText(wallet.getMoney());
        }
        // Content is shown first and replaced by the empty view when the new data has no rows; for
        // example, an empty list ends on showEmpty.
        stateLayout.showContent();
        adapter.replaceData(response.getList());
        if (adapter.getData().isEmpty()) {
            stateLayout.showEmpty();
        }
    }

    @Override
    public void onLoadFailed() {
        // A failed load shows the error view in place of the list.
        stateLayout.showError();
    }

    /**
     * No separate loading indicator; the state layout alone reflects the result.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is reached.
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
