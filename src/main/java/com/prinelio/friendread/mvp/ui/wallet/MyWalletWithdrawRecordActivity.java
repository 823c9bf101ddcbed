/*
 * Lists the user's withdrawal records page by page, with pull-to-refresh and load-more. Requests
 * go to the presenter's loadWithdrawRecords with pageSize and page, and the results return through
 * showRecords or showLoadError. The page field is the state shared by all these paths. onRefresh
 * sets it to 1 and onLoadMoreRequested increments it. showRecords reads it to decide between
 * replacing and appending. showLoadError rolls an increment back. Tapping a row opens the detail
 * screen with that record. Tapping btn_result inside a row opens a separate route.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.di.component.DaggerWithdrawRecordComponent;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.mvp.contract.WithdrawRecordContract;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawRecordPresenter;
import com.prinelio.friendread.mvp.ui.adapter.WithdrawRecordAdapter;
import com.prinelio.friendread.widget.RefreshLayout;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.List;

@Route(path = "/tingshuo/activity/user_wallet_withdraw_record", extras = 1)
public class MyWalletWithdrawRecordActivity extends BaseActivity<MyWalletWithdrawRecordPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, QMUIPullRefreshLayout.OnPullListener, WithdrawRecordContract.MyWalletWithdrawRecordModel {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.pull_to_refresh)
    TSPullRefreshLayout pullToRefresh;
    /**
     * Package-private so that MyWalletWithdrawRecordAdapterInjector can assign it. setupList uses
     * it without a null check, so it must be set before initData runs.
     */
    WithdrawRecordAdapter adapter;


    /**
     * One-based page number of the most recent request. A value of 1 means the next result
     * replaces the whole list.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet_withdraw_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("我要提现");

        setupList();

        // The first page is requested through the same path as a pull-to-refresh, so the initial
        // load and a refresh share one code path.
        onRefresh();
    }

    private void setupList() {

        pullToRefresh.setOnPullListener(this);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);

        adapter.bindToRecyclerView(rvContent);
        // Load-more starts off. The first call to showRecords turns it on only if a full page came
        // back.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rvContent);
        adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        adapter.setOnItemChildClickListener((adapter, view, i) -> onItemChildClick(adapter, view, i));
    }

    /**
     * Static because it uses only its arguments. The index i selects into the adapter's current
     * data, and the cast expects every item to be a WithdrawRecordBean.
     */
    private static void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        WithdrawRecordBean recordBean = (WithdrawRecordBean) adapter.getData().get(i);
        ARouter.getInstance().build("/tingshuo/activity/user_wallet_withdraw_info")
                .withParcelable("bean_data", recordBean)
                .navigation();
    }

    private static void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        int id = view.getId();
        // Taps on any child view other than btn_result are ignored.
        if (id == R.id.btn_result) {
            ARouter.getInstance().build("/tingshuo/activity/user_wallet_withdraw_EEROR")
                    .navigation();
        }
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

    @Override
    public void onMoveRefreshView(int offset) {
    }

    @Override
    public void onMoveTarget(int offset) {
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showRecords clear the old rows before adding the new ones.
        page = 1;
        mPresenter.loadWithdrawRecords(pageSize, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request is sent. If the request fails, showLoadError undoes
        // this.
        page ++;
        mPresenter.loadWithdrawRecords(pageSize, page);
    }

    @Override
    public void showRecords(List<WithdrawRecordBean> list) {
        // Page 1 replaces the list and ends the refresh spinner. Any later page only ends the
        // load-more footer.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();

            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            // An empty first page switches to the empty state. addData below still runs, with
            // nothing to add.
            if (list.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            adapter.loadMoreComplete();
        }

        // A short page means there are no more records. For example, 13 rows with a pageSize of 20
        // disables load-more, while exactly 20 rows keeps it on for another request.
        if (list.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }

        adapter.addData(list);
    }

    @Override
    public void showLoadError() {
        // loadMoreFail runs on both branches, even after a failed refresh.
        adapter.loadMoreFail();
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
            adapter.setEnableLoadMore(false);
        } else {
            // Stepping back means the next load-more asks for the same page again. For example, if
            // page 3 fails, page returns to 2 and the retry increments it to 3.
            page--;
        }
    }
}
