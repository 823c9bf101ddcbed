/*
 * Shows a paged list of trading records with pull-to-refresh and load-more on scroll. initData
 * sets up the list and calls onRefresh, which resets page to 1 and asks the presenter for the
 * first page; onLoadMoreRequested raises page and asks for the next one. The presenter answers
 * through showRecords or showLoadError. Both branch on the shared page field to tell a fresh load
 * from an appended one, so page must hold the number of the request in flight. A reply shorter
 * than pageSize switches load-more off.
 */
package com.prinelio.friendread.mvp.ui.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.di.component.DaggerTradingRecordComponent;
import com.prinelio.friendread.mvp.contract.TradingRecordContract;
import com.prinelio.friendread.mvp.presenter.TradingRecordPresenter;
import com.prinelio.friendread.mvp.ui.adapter.TradingRecordAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.List;

/**
 * Registered with ARouter under this path so other screens can open it by path.
 */
@Route(path = "/tingshuo/activity/user_trading_record", extras = 1)
public class TradingRecordActivity extends BaseActivity<TradingRecordPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, QMUIPullRefreshLayout.OnPullListener, TradingRecordContract.TradingRecordView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullToRefresh;

    /**
     * 1-based number of the page last requested; set back to 1 on refresh and rolled back by one
     * when a later page fails.
     */
    private int page = 1;
    /**
     * Rows asked for per request, and also the threshold showRecords uses to decide whether
     * another page may exist.
     */
    private int pageSize = 20;
    /**
     * Used directly by initRecyclerView, so it must be set before initData runs.
     */
    TradingRecordAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Fills this activity's injected fields, including mPresenter, which onRefresh needs when
        // initData runs.
        DaggerTradingRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trading_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("交易记录");
        // The adapter must be bound to the list before onRefresh, because the first reply is added
        // straight into it.
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        adapter.bindToRecyclerView(rvContent);
        // Load-more starts off and is switched on only when showRecords receives a full page.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEnableLoadMore(false);
        // Item clicks are routed to onItemClick, which has an empty body.
        adapter.setOnItemClickListener(TradingRecordActivity::onItemClick);
        // This activity receives onLoadMoreRequested once the adapter has load-more on and the
        // list scrolls to its end.
        adapter.setOnLoadMoreListener(this, rvContent);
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
    public void onRefresh() {
        // Resetting page before the request makes showRecords and showLoadError treat the reply as
        // a first-page load.
        page = 1;
        mPresenter.loadRecords(pageSize, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; showLoadError lowers it again on failure, so after page 3
        // fails page is 2 and the next request asks for 3 again.
        page++;
        mPresenter.loadRecords(pageSize, page);
    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void showRecords(List<TradingRecordBean> data) {
        // First page: stop the refresh spinner, drop old rows and show the content state, or the
        // empty state when nothing came back.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            if (data.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            // Later pages only end the load-more footer; rows are appended below.
            adapter.loadMoreComplete();
        }

        // With pageSize 20, a reply of 20 rows keeps load-more on, while 13 rows means the last
        // page was reached and no further request is made.
        if (data.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        // Added after the clear on page 1, so a refresh replaces the list and later pages append
        // to it.
        adapter.addData(data);
    }

    @Override
    public void showLoadError() {
        adapter.loadMoreFail();
        // On a first-page failure, show the error state and keep load-more off. Otherwise undo the
        // increment made in onLoadMoreRequested.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
            adapter.setEnableLoadMore(false);
        } else {
            page--;
        }
    }


    private static void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
