/*
 * Shows one ranking group passed in through newInstance. The left list holds each entry's name,
 * and tapping one loads that entry's books into the right list through the presenter. The
 * presenter answers by calling showBookList or showEmptyView, and both use the current page to
 * decide between replacing the list and appending to it. Each request asks for 20 books, and the
 * next page is offered only after a full page arrives.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.component.RankingListComponent;
import com.prinelio.friendread.mvp.contract.RankingListContract;
import com.prinelio.friendread.mvp.presenter.RankingListPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookRankListAdapter;
import com.prinelio.friendread.mvp.ui.adapter.BookSearchTextTipAdapter;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking tab: its rankings by name on the left, the chosen ranking's books page by page on
 * the right.
 */
public class RankingListFragment extends BaseFragment<RankingListPresenter>
        implements RankingListContract.RankingListView, RefreshLayout.OnReloadingListener {

    private RankingBean ranking;
    private RefreshLayout layoutStatus;
    private BookRankListAdapter adapter;
    private int rankingId;
    /**
     * A value of 1 means the next result replaces the list; higher values mean the result is
     * appended by load more.
     */
    private int page = 1;
    private final int pageSize = 20;

    /**
     * The ranking travels in the arguments, so it comes back after the fragment is recreated;
     * initData reads it under the same "ranking" key.
     */
    public static RankingListFragment newInstance(RankingBean ranking) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle args = new Bundle();
        args.putParcelable("ranking", ranking);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        RankingListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requires a fragment made by newInstance; without arguments, getArguments() returns null
        // and this line throws.
        ranking = getArguments().getParcelable("ranking");
        layoutStatus = getView().findViewById(R.id.layout_status);
        layoutStatus.setOnReloadingListener(this);
        List<String> names = new ArrayList<>();
        for (RankingBean.InfoBean info : ranking.getInfo()) names.add(info.getRecommend_name());
        RecyclerView rvRankings = getView().findViewById(R.id.rv_rankings);
        rvRankings.setLayoutManager(new LinearLayoutManager(getContext()));
        BookSearchTextTipAdapter rankingAdapter = new BookSearchTextTipAdapter(names);
        // The tapped index maps to the same index in ranking.getInfo(), because names was filled
        // in that order.
        rankingAdapter.setOnItemClickListener((quickAdapter, view, i) -> showRanking(ranking.getInfo().get(i).getRecommend_id()));
        rvRankings.setAdapter(rankingAdapter);

        RecyclerView rvContent = getView().findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookRankListAdapter(new ArrayList<>());
        rvContent.setAdapter(adapter);
        adapter.bindToRecyclerView(rvContent);
        // Load more stays off until the first page arrives, so the empty list cannot trigger a
        // request for page 2 before page 1.
        adapter.setEnableLoadMore(false);
        // page is raised before the call; if that request fails, showEmptyView lowers it again, so
        // the retry asks for the same page.
        adapter.setOnLoadMoreListener(() -> mPresenter.loadRankingBooks(++page, rankingId, pageSize), rvContent);
        adapter.setOnItemClickListener((quickAdapter, view, i) -> ARouter.getInstance()
                .build("/tingshuo/activity/book_details").withParcelable("book", adapter.getData().get(i)).navigation());
        // With no rankings, nothing is requested and no loading state is shown.
        if (!ranking.getInfo().isEmpty()) showRanking(ranking.getInfo().get(0).getRecommend_id());
    }

    private void showRanking(int id) {
        rankingId = id;
        // Switching ranking always restarts at page 1, which makes the next showBookList clear the
        // old ranking's books.
        page = 1;
        layoutStatus.showLoading();
        mPresenter.loadRankingBooks(page, rankingId, pageSize);
    }

    @Override
    public void showBookList(List<BookInfoBean> books) {
        if (page == 1) {
            layoutStatus.showFinish();
            adapter.getData().clear();
            adapter.addData(books);
            if (books.isEmpty()) layoutStatus.showEmpty();
        } else {
            adapter.addData(books);
            adapter.loadMoreComplete();
        }
        // Example: a first page of 20 books turns load more on, and a page 2 of 7 turns it off,
        // since fewer than 20 means the end.
        adapter.setEnableLoadMore(books.size() >= pageSize);
    }

    @Override
    public void showEmptyView() {
        if (page == 1) {
            // A failed first page shows the error view; its reload calls onReload, which asks for
            // page 1 again.
            layoutStatus.showError();
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showRankings(List<RankingBean> rankings) {
    }

    @Override
    public void onReload() {
        showRanking(rankingId);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }
}
