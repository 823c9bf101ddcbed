/*
 * Shows the user's book tickets as a paged list with pull-to-refresh and load-more, under a header
 * with the coupon balance and a link to the ticket rules. The page field is the shared cursor:
 * onRefresh resets it to 1, onLoadMoreRequested advances it, and the presenter's result comes back
 * to showBookTickets or showBookTicketsError, which read it to choose between replacing and
 * appending. Load-more stays off until a full page arrives.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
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
import com.prinelio.friendread.bean.BookTicketBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.component.BookTicketComponent;
import com.prinelio.friendread.mvp.contract.MyBookTicketContract;
import com.prinelio.friendread.mvp.presenter.MyBookTicketPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookTicketAdapter;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.List;

@Route(path = "/tingshuo/activity/user_book_ticket", extras = 1)
public class MyBookTicketActivity extends BaseActivity<MyBookTicketPresenter>
        implements BaseQuickAdapter.RequestLoadMoreListener,
        QMUIPullRefreshLayout.OnPullListener,
        MyBookTicketContract.MyBookTicketView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullToRefresh;
    /**
     * Lives in the list header, so it is set in initRecyclerView rather than bound by id.
     */
    AppCompatTextView balanceText;
    BookTicketAdapter adapter;

    /**
     * 1-based page cursor; each request asks for pageSize items of this page.
     */
    private int page = 1;
    private int pageSize = 20;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BookTicketComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_book_ticket;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.my_book_tickets);
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));

        ColorDividerDecoration divider = new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0);
        rvContent.addItemDecoration(divider);
        rvContent.setAdapter(adapter);
        adapter.bindToRecyclerView(rvContent);
        adapter.disableLoadMoreIfNotFullPage();
        // Load-more starts off and is turned on only by showBookTickets once a full page has
        // arrived.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rvContent);
        // Inflated against the list for its layout params but not attached; addHeaderView places
        // it above the items.
        View headView = getLayoutInflater().inflate(R.layout.item_head_my_book_ticket, rvContent, false);
        adapter.addHeaderView(headView);
        balanceText = headView.findViewById(R.id.tv_ticket_balance);
        headView.findViewById(R.id.tv_ticket_rule).setOnClickListener(MyBookTicketActivity::openTicketRule);
    }

    /**
     * Opens the in-app web page route with the rules address and title; it needs no instance
     * state, so it is static.
     */
    private static void openTicketRule(View v) {
        ARouter.getInstance().build("/tingshuo/activity/webview")
                .withString("url", "http://m.bookapp.example/agreement?tag=rule")
                .withString("title", "书券规则")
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


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next result replace the list instead of appending; initData
        // also uses this for the first load.
        page = 1;
        assert mPresenter != null;
        mPresenter.loadBookTickets(pageSize, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; showBookTicketsError steps it back if the request fails.
        page++;
        mPresenter.loadBookTickets(pageSize, page);
    }

    @Override
    public void showBookTickets(List<BookTicketBean> list, String balance) {
        // The balance shown comes from the cached user record for the logged-in id; with no
        // record, the header keeps its previous text.
        UserInfoBean userInfo = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        if(userInfo!=null) {
            balanceText.setText(String.format(getString(com.prinelio.friendread.R.string.book_ticket_balance), userInfo.getBook_coupon()));
        }
        // A first-page result ends the refresh spinner, swaps the error view back to content and
        // drops old items before appending.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreComplete();
        }
        // A short page means no more data: with pageSize 20, 20 items keep load-more on, 7 turn it
        // off.
        if (list.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.addData(list);
    }

    @Override
    public void showBookTicketsError() {
        adapter.loadMoreFail();
        // A failed first page shows the error view with load-more off; a failed later page is
        // rolled back, so if page 3 fails, page returns to 2 and the next load-more asks for 3
        // again.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
            adapter.setEnableLoadMore(false);
        } else {
            page--;
        }
    }

    @Override
    public void onMoveRefreshView(int i) {

    }

    @Override
    public void onMoveTarget(int i) {

    }
}
