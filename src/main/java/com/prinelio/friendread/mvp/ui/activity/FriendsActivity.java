/*
 * Friends list screen with pull-to-refresh, paged loading and an invite footer. The injected
 * presenter fetches pages of 20 and reports back through showFriends or onLoadMoreError. Those
 * callbacks share the page field: they treat page 1 as a reload that replaces the list, and later
 * pages as appends. Tapping the footer opens an invite web page through the router, and the more
 * button shows a web dialog.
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.FriendsComponent;
import com.prinelio.friendread.bean.FriendBean;
import com.prinelio.friendread.dialog.WebH5Dialog;
import com.prinelio.friendread.mvp.contract.FriendsContract;
import com.prinelio.friendread.mvp.presenter.FriendsPresenter;
import com.prinelio.friendread.mvp.ui.adapter.FriendAdapter;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/tingshuo/activity/friends", extras = 1)
public class FriendsActivity extends BaseActivity<FriendsPresenter> implements QMUIPullRefreshLayout.OnPullListener, FriendsContract.FriendsView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.pull_to_refresh)
    TSPullRefreshLayout pullToRefresh;

    @Inject
    FriendAdapter adapter;

    /**
     * Current page. Refresh sets it to 1, load-more increments it before requesting, and a failed
     * load-more steps it back.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_friends;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FriendsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("我的好友");
        // 初始化列表
        initListView();
        onRefresh();
    }

    private void initListView() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);

        adapter.bindToRecyclerView(rvContent);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEnableLoadMore(false);
        // Load-more starts disabled. showFriends turns it on once a full page of 20 arrives.
        adapter.setOnLoadMoreListener(this, rvContent);

        // Inflated with rvContent as parent but not attached, so the adapter can add it as a
        // footer with the list's layout params.
        View header = getLayoutInflater().inflate(R.layout.item_invitation_footview, rvContent, false);
        adapter.addFooterView(header);
        header.setOnClickListener(this::onInviteFooterClick);
    }

    private void onInviteFooterClick(View view) {
        openInvitePage();
    }

    private void openInvitePage() {
        String token = LoginCacheUtil.getToken();
        // The token goes into the query only when LoginCacheUtil.canLogin() is true. Otherwise the
        // parameter is empty, giving tab=0&token=.
        String url = String.format("https://invite.example/invite.html?tab=%s&token=%s",
                "0", !LoginCacheUtil.canLogin() ? "" : token);
        ARouter.getInstance()
                .build("/tingshuo/activity/webview")
                .withString("url", url)
                .withString("title", "邀请好友")
                .navigation();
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

    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        new WebH5Dialog(this).show();
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.loadFriends(pageSize, page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.loadFriends(pageSize, page);
    }

    @Override
    public void showFriends(List<FriendBean> friendBeans) {
        // Page 1: stop the refresh indicator and clear the old rows. Any other page: end the
        // load-more spinner.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreComplete();
        }
        // A short page is taken as the last one. For example, 12 results against pageSize 20 turns
        // load-more off, while 20 results keeps it on.
        if (friendBeans.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.addData(friendBeans);
    }

    @Override
    public void onLoadMoreError() {
        adapter.loadMoreFail();
        // A first-page failure stops refreshing and disables load-more. A later failure steps page
        // back, so the retry asks for the same page.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            adapter.setEnableLoadMore(false);
        } else {
            page--;
        }
    }

    /**
     * Left empty: the only progress feedback is the pull-to-refresh and load-more indicators.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


}
