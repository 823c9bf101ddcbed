/*
 * Lists notice messages of one type in pages of 20, using pull-to-refresh for the first page and
 * the adapter's load-more for later ones. The type comes from the arguments that newInstance sets.
 * lazyLoadData wires the list and requests page 1, and the presenter answers through showMessages,
 * onLoadFailed or onRequestError. Tapping a message marks it read, reports that to the presenter
 * and opens a screen chosen by the type. Data from onMessagesReceived goes to the host activity's
 * tab counts.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.LikeMessageBean;
import com.prinelio.friendread.component.MessagesComponent;
import com.prinelio.friendread.mvp.contract.MyMessageContract;
import com.prinelio.friendread.mvp.presenter.MyMessagePresenter;
import com.prinelio.friendread.mvp.ui.activity.MyMessageActivity;
import com.prinelio.friendread.mvp.ui.adapter.NoticeMessageAdapter;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessagesFragment extends BaseLazyLoadFragment<MyMessagePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, QMUIPullRefreshLayout.OnPullListener, MyMessageContract.MyMessageView {

    NoticeMessageAdapter adapter;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.layout_status)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.refresh_layout)
    QMUIPullRefreshLayout pullToRefresh;
    /**
     * Page number of the latest request, starting at 1; onRefresh resets it, onLoadMoreRequested
     * increments it, and onLoadFailed steps it back after a failed later page.
     */
    private int page = 1;
    private int pageSize = 20;
    private int messageType = 1;

    public static MessagesFragment newInstance(int type) {
        MessagesFragment fragment = new MessagesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MessagesComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Expects the arguments from newInstance; a missing type key falls back to 1.
        messageType = getArguments().getInt("type", 1);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.activity_message, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    private void setupRecyclerView() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setAdapter(adapter);
        // Load-more stays off after setup; showMessages turns it on only when a page comes back
        // full.
        adapter.bindToRecyclerView(rvContent);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view,i));
        adapter.setOnLoadMoreListener(this, rvContent);
    }

    /**
     * The message is marked read locally and redrawn before the presenter call, so the change
     * shows before any reply arrives.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        BaseNoticeMessageBean messageBean = (BaseNoticeMessageBean) adapter.getItem(i);
        messageBean.setIs_read("1");
        this.adapter.notifyDataSetChanged();
        mPresenter.readMessage(messageBean.getId(), messageBean.getMsg_type());
        // Type 1 opens the wallet or withdraw-record screen according to msg_tag and does nothing
        // for any other tag. Types 2 and 3 open review details for the source book and comment.
        // Any other type only marks the message read.
        if (1 == messageType) {
            switch (messageBean.getMsg_tag()) {
                case "wallet":
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tingshuo/activity/user_my_wallet").navigation();
                    break;
                case "withdraw":
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tingshuo/activity/user_wallet_withdraw_record").navigation();
                    break;
                default:
                    break;
            }
        } else if (2 == messageType || 3 == messageType) {
            // This cast holds only if the adapter's items for types 2 and 3 are LikeMessageBean
            // instances.
            LikeMessageBean msg = (LikeMessageBean) messageBean;
            BookCommentBean bookCommentBean = new BookCommentBean();
            bookCommentBean.setBook_id(msg.getMsg_source_book_id());
            bookCommentBean.setId(msg.getMsg_source_comment_id());
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/tingshuo/activity/book_ review_details").withParcelable("book_comment", bookCommentBean).withInt("type",messageType).navigation();
        }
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
    public void onMoveRefreshView(int i) {

    }


    @Override
    public void onMoveTarget(int i) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onMessagesReceived(BaseResponse activitiesBean) {
        FragmentActivity activity = getActivity();
        // Only a MyMessageActivity host receives the data; under any other host it is dropped.
        if (activity instanceof MyMessageActivity) {
            ((MyMessageActivity) activity).updateTabCounts((ArrayList) activitiesBean.data);
        }
    }

    @Override
    public void onLoadFailed() {
        adapter.loadMoreFail();
        // A failed first page shows the error state and keeps load-more off. A failed later page
        // undoes the page++ from onLoadMoreRequested, so if page 3 fails, page is 2 again and the
        // next load-more asks for 3.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
            adapter.setEnableLoadMore(false);
        } else {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.loadMessages(pageSize, page, messageType);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.loadMessages(pageSize, page, messageType);
    }

    @Override
    public void showMessages(List<BaseNoticeMessageBean> activitiesBean) {
        // Page 1 replaces the list, so old data is cleared before the new items are added below;
        // later pages are appended after the load-more spinner ends.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            adapter.getData().clear();
            if (activitiesBean.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            adapter.loadMoreComplete();
        }

        //注意是小于
        if (activitiesBean.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.addData(activitiesBean);
    }

    @Override
    public void onRequestError(int code) {
        // Any error code clears the list and shows the empty state rather than the error state.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        rvResultSmartTips.showEmpty();

    }

    @Override
    public void lazyLoadData() {
        // Setup runs here rather than in initData, so the list is wired and page 1 requested only
        // when lazy loading calls this.
        setupRecyclerView();
        onRefresh();
    }
}
