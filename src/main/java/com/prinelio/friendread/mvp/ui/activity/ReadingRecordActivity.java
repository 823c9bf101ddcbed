/*
 * Shows the user's reading history as a paged list with pull-to-refresh and load-more. Pages of
 * pageSize rows are requested from the presenter, which answers through showRecords or
 * showLoadError. pageNumber is shared state across those calls: refresh resets it to 1, load-more
 * raises it, and a failed load-more lowers it again. Tapping a row opens the reader at the saved
 * book, page and part. The menu item "清空" calls the presenter when the list is non-empty.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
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
import com.prinelio.friendread.bean.BookRecordBean;
import com.prinelio.friendread.di.component.ReadingRecordComponent;
import com.prinelio.friendread.mvp.contract.ReadingRecordContract;
import com.prinelio.friendread.mvp.presenter.ReadingRecordPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ReadRecordAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.List;

@Route(path = "/tingshuo/activity/book_read_record")
public class ReadingRecordActivity extends BaseActivity<ReadingRecordPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, QMUIPullRefreshLayout.OnPullListener, ReadingRecordContract.ReadingRecordView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullToRefresh;
    /**
     * Never assigned in this class, yet used in setupRecyclerView, so it must already be set when
     * initData runs.
     */
    ReadRecordAdapter adapter;

    /**
     * One-based number of the page most recently requested; page 1 means replace the list, higher
     * pages mean append.
     */
    private int pageNumber = 1;
    /**
     * Also the end-of-data test: a page with fewer than 20 rows means no more pages exist.
     */
    private int pageSize = 20;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ReadingRecordComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reading_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("浏览历史");
        setupRecyclerView();
        // The first load goes through the refresh path, so it starts from page 1 and clears any
        // rows.
        onRefresh();
    }

    private void setupRecyclerView() {
        pullToRefresh.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        rvContent.setAdapter(adapter);
        adapter.bindToRecyclerView(rvContent);
        adapter.disableLoadMoreIfNotFullPage();
        // Load-more stays off until a full first page arrives; showRecords turns it on then.
        adapter.setEnableLoadMore(false);
        // The lambda's adapter parameter shadows the field, so onItemClick reads the row from
        // this.adapter instead.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnLoadMoreListener(this, rvContent);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BookRecordBean bean = (BookRecordBean) this.adapter.getData().get(position);
        // Opens the reader route with the row's book id. Page and part are stored as strings and
        // parsed to ints, and a non-numeric value throws NumberFormatException.
        ARouter.getInstance().build("/tingshuo/activity/book_reader")
                .withString("book_id", bean.getId())
                .withInt("book_page", Integer.parseInt(bean.getPage()))
                .withInt("book_part", Integer.parseInt(bean.getPart_id()))
                .navigation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 2 is the id onOptionsItemSelected checks for.
        menu.add(0, 2, 0, "清空").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With an empty list the tap does nothing; otherwise the presenter's loadReadingData is
        // called.
        if (item.getItemId() == 2 && !adapter.getData().isEmpty()) {
            mPresenter.loadReadingData();
        }
        return super.onOptionsItemSelected(item);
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


    /**
     * Pull-position callbacks are unused; only onRefresh reacts to the pull.
     */
    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showRecords replace the list rather than append to it.
        pageNumber = 1;
        mPresenter.loadReadingRecords(pageSize, pageNumber);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; showLoadError lowers it on failure. For example, if page 3
        // fails the value goes back to 2, so the next load-more asks for page 3 again.
        pageNumber++;
        mPresenter.loadReadingRecords(pageSize, pageNumber);
    }

    @Override
    public void showRecords(List<BookRecordBean> beans) {
        // For page 1 it ends the pull, clears old rows and shows the content view; later pages
        // only end the load-more footer.
        if (pageNumber == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            //刷新数据为空时，显示暂无内容
            if (beans.isEmpty()) {
                // The empty view replaces the content view set just above, and addData below then
                // adds nothing.
                rvResultSmartTips.showEmpty();
            }
        } else {
            adapter.loadMoreComplete();
        }
        // For example, 20 rows leave load-more on and 13 rows turn it off. A last page of exactly
        // 20 costs one more request, which returns 0 rows and then turns it off.
        if (beans.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.addData(beans);
    }

    @Override
    public void showLoadError() {
        // Called for both first-page and later-page failures.
        adapter.loadMoreFail();
        if (pageNumber == 1) {
            pullToRefresh.finishRefresh();
            // On a first-page failure the error view shows and load-more stops, while pageNumber
            // stays at 1.
            rvResultSmartTips.showError();
            adapter.setEnableLoadMore(false);
        } else {
            // Undoes the raise in onLoadMoreRequested so the failed page is requested again.
            pageNumber--;
        }
    }

    @Override
    public void reload() {
        // Clears rows and stops load-more at once, so old rows vanish before the new first page
        // arrives.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.setEnableLoadMore(false);
        onRefresh();
    }

    /**
     * Left empty: the pull-to-refresh header and the load-more footer show progress instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
