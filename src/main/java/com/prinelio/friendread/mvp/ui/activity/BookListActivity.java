/*
 * Shows a paged list of books, chosen either by a genre or by a query string from the launch
 * intent, with ads mixed into the first page. initData reads the extras and starts the first load.
 * Pull-to-refresh and reload restart at page 1, while scrolling to the end requests the next page.
 * The presenter answers through showBooks, onLoadFail and onAdsLoaded. Each answer is treated as
 * first-page or later by whatever value page holds when it arrives. Ads wait in pendingAds until
 * at least five rows exist, then insertAds places them and records them in insertedAds so their
 * views can be destroyed later.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.gdtad.GDTAdViewBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.GenreBean;
import com.prinelio.friendread.component.DaggerBookListComponent;
import com.prinelio.friendread.mvp.contract.BookListContract;
import com.prinelio.friendread.mvp.presenter.BookListPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookWithAdListMultiAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tingshuo/activity/book_list")
public class BookListActivity extends BaseActivity<BookListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, QMUIPullRefreshLayout.OnPullListener, BookListContract.View, RefreshLayout.OnReloadingListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullToRefresh;
    /**
     * Used only when params is empty. initData finishes the activity if both are missing.
     */
    private GenreBean genre;
    BookWithAdListMultiAdapter adapter;
    /**
     * Page number starting at 1. It is raised before a load-more request and lowered again by
     * onLoadFail.
     */
    private int page = 1;
    /**
     * A response shorter than this is taken as the last page and turns load-more off.
     */
    private int pageSize = 20;
    private String title;
    /**
     * When non-empty, this takes precedence over genre for both the toolbar title and every
     * request.
     */
    private String params;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBookListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        genre = getIntent().getParcelableExtra("genrebean");
        title = getIntent().getStringExtra("title");
        params = getIntent().getStringExtra("k_params");
        if (genre == null && TextUtils.isEmpty(params)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(params)) {
            toolbarTitle.setText(title);

        } else {
            toolbarTitle.setText(genre.getCategory_name());
        }
        rvResultSmartTips.setOnReloadingListener(this);
        initListView();
        onRefresh();
    }

    private void initListView() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        adapter = new BookWithAdListMultiAdapter(new ArrayList<>());
        rvContent.setAdapter(adapter);
        adapter.bindToRecyclerView(rvContent);
        adapter.disableLoadMoreIfNotFullPage();
        // Load-more stays off until showBooks receives a full page.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(((quickAdapter, view, i) -> onItemClick(quickAdapter, view, i)));
        adapter.setOnLoadMoreListener(this, rvContent);
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        // i indexes the adapter's data, which includes ad items. Only BookInfoBean rows open the
        // details screen.
        Object o = adapter.getData().get(i);
        if (o instanceof BookInfoBean) {
            BookInfoBean item = (BookInfoBean) o;
            ARouter.getInstance().build("/tingshuo/activity/book_details").withParcelable("book", item).navigation();
        }
    }

    @Override
    public void onMoveRefreshView(int i) {

    }

    @Override
    public void onMoveTarget(int i) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh re-requests ads as well as books, whereas load-more requests books only.
        page = 1;
        if (!TextUtils.isEmpty(params)) {
            mPresenter.requestBooksByParams(params, page, pageSize);
            mPresenter.requestAds(this);
        } else {
            mPresenter.requestBooksByGenre(genre, page, pageSize);
            mPresenter.requestAds(this);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        if (!TextUtils.isEmpty(params)) {
            mPresenter.requestBooksByParams(params, page, pageSize);
        } else {
            mPresenter.requestBooksByGenre(genre, page, pageSize);
        }
    }

    @Override
    public void showBooks(List<BookInfoBean> books) {
        // On the first page, old rows are cleared before the new ones are added, and an empty
        // result switches to the empty state.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            if (books.isEmpty()) {
                rvResultSmartTips.showEmpty();
            }
        } else {
            adapter.loadMoreComplete();
        }
        // With pageSize 20, a page of 20 books turns load-more on and a page of 12 turns it off.
        if (books.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.addData(books);

        if (page == 1) {
            insertAds();
        }
    }

    @Override
    public void onLoadFail() {
        adapter.loadMoreFail();
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showError();
            adapter.setEnableLoadMore(false);
        } else {
            // Lowering page makes the next load-more ask for the page that failed.
            page--;
        }
    }

    /**
     * Ads received but not yet placed. While this list is non-empty, onAdsLoaded rejects new
     * batches.
     */
    List<MultiItemEntity> pendingAds = new ArrayList<>();
    /**
     * Ads handed to the list, kept so their views can be destroyed on the next accepted batch or
     * in onDestroy.
     */
    List<MultiItemEntity> insertedAds = new ArrayList<>();

    @Override
    public void onAdsLoaded(List<MultiItemEntity> ads) {
        // A batch that arrives while an earlier one still waits for rows is dropped and destroyed. Otherwise the
        // old inserted ads are destroyed, and the new batch is queued and placed if rows already
        // exist.
        if (pendingAds.isEmpty()) {
            destroyAds(insertedAds);
            pendingAds.addAll(ads);
            insertAds();
        } else {
            // A copy is passed because destroyAds empties the list it is given.
            destroyAds(new ArrayList<>(ads));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyAds(insertedAds);
        destroyAds(pendingAds);
    }

    /**
     * Destroys the ad view of each GDTAdViewBean and skips other entries, then empties the list
     * itself.
     */
    private void destroyAds(List<MultiItemEntity> ads) {
        for (MultiItemEntity ad : ads) {
            if (ad instanceof GDTAdViewBean) {
                ((GDTAdViewBean) ad).getAdView().destroy();
            }
        }
        ads.clear();
    }

    // Places up to five pending ads at positions 4, 9, 14, 19 and 24 of the list.
    private void insertAds() {
        if (pendingAds == null || pendingAds.isEmpty()) {
            return;
        }
        List<MultiItemEntity> list = adapter.getData();
        // With fewer than five rows, the ads stay pending until a later call finds enough rows.
        if (list.isEmpty() || list.size() < 5) {
            return;
        }
        // If row 4 is not a book, nothing is placed and pendingAds stays filled.
        if (adapter.getItem(4) instanceof BookInfoBean) {
            // Every pending ad is recorded as inserted, including ads the list is too short to
            // take, so every one gets destroyed later.
            insertedAds.addAll(pendingAds);
            adapter.addData(4, pendingAds.get(0));
            // Each index counts the ads already added. With 20 books, ads go to rows 4, 9, 14 and
            // 19, bringing the size to 24, and 24 >= 24 lets the fifth ad append at row 24, for 25
            // items.
            if (adapter.getData().size() > 9 && pendingAds.size() > 1) {
                adapter.addData(9, pendingAds.get(1));
                if (adapter.getData().size() > 14 && pendingAds.size() > 2) {
                    adapter.addData(14, pendingAds.get(2));
                    if (adapter.getData().size() > 19 && pendingAds.size() > 3) {
                        adapter.addData(19, pendingAds.get(3));
                        if (adapter.getData().size() >= 24 && pendingAds.size() > 4) {
                            adapter.addData(24, pendingAds.get(4));
                        }
                        // Once placement starts, every branch clears pendingAds, so the next batch
                        // is accepted.
                        pendingAds.clear();
                    } else {
                        pendingAds.clear();
                    }
                } else {
                    pendingAds.clear();
                }
            } else {
                pendingAds.clear();
            }
        }
    }

    @Override
    public void onReload() {
        onRefresh();
    }
}
