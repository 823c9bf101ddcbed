/*
 * Shows ranking lists as tabs, one fragment page per ranking. initData sets the title, registers
 * this activity as the status layout's reload listener and calls onReload. onReload shows the
 * loading state and asks the presenter for rankings. The presenter answers with showRankings,
 * which builds index-aligned title and fragment lists and installs a new pager adapter tied to the
 * tab layout, or with showEmptyView. showLoading and hideLoading drive a separate tip dialog that
 * is created lazily.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.RankingBean;
import com.prinelio.friendread.component.RankingListComponent;
import com.prinelio.friendread.mvp.contract.RankingListContract;
import com.prinelio.friendread.mvp.presenter.RankingListPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ViewPagerAdapter;
import com.prinelio.friendread.mvp.ui.fragment.RankingListFragment;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tingshuo/activity/book_rank_list")
public class RankingListActivity extends BaseActivity<RankingListPresenter>
        implements RankingListContract.RankingListView, RefreshLayout.OnReloadingListener {
    /**
     * The status layout switches between loading, empty and finished states, and reports reload
     * taps back through onReload.
     */
    @BindView(R.id.layout_status)
    RefreshLayout layoutStatus;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * mPresenter is set only once this runs; onReload, reached from initData, dereferences it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RankingListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle();
        layoutStatus.setOnReloadingListener(this);
        onReload();
    }

    @Override
    public void showLoading() {
        // The dialog is created on the first call and reused afterwards, so repeated showLoading
        // calls do not create new dialogs.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading arriving before any showLoading. hide keeps the dialog
        // object for the next showLoading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Both lists are rebuilt together, so entry i of titles labels the page at entry i of
     * fragments.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    private void setupViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(titles);
        vpContent.setAdapter(adapter);
        // The tab layout builds its tabs from the adapter attached just above, so that adapter
        // must be set first.
        tablayout.setupWithViewPager(vpContent);
        // A limit of 3 keeps up to three pages on each side alive. With four rankings, for
        // example, every fragment stays in memory once created.
        vpContent.setOffscreenPageLimit(3);
    }

    private void setTitle() {
        toolbarTitle.setText(R.string.ranking_list);
    }

    private QMUITipDialog loadingDialog;

    /**
     * Creates fresh lists on every call, so a reload replaces the old tabs instead of appending to
     * them. An empty list yields a pager with no pages and the status set to finished; the empty
     * state appears only through showEmptyView.
     */
    @Override
    public void showRankings(List<RankingBean> rankings) {
        layoutStatus.showFinish();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        for (RankingBean rankingBean : rankings) {
            titles.add(rankingBean.getTitle());
            fragments.add(RankingListFragment.newInstance(rankingBean));
        }
        setupViewPager();
    }

    /**
     * Not used by this screen; book lists are shown inside the per-ranking fragments.
     */
    @Override
    public void showBookList(List<BookInfoBean> books) {

    }

    @Override
    public void showEmptyView() {
        layoutStatus.showEmpty();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ranking_list;
    }

    /**
     * Runs both for the first load from initData and for reload taps. The loading state is set
     * before the request, so the user sees progress straight away.
     */
    @Override
    public void onReload() {
        layoutStatus.showLoading();
        mPresenter.loadRankingList();
    }
}
