/*
 * Shows the chapter list of one book, chosen by the "book_id" intent extra, and opens the reader
 * at a chapter when a row is tapped. The presenter is injected through the component builder. The
 * activity asks it for chapters and gets results back through the BookInfoView callbacks
 * showChapters, showLockInfo and onLoadMoreError. The page field is shared between request and
 * callback: refresh resets it to 1, load-more increments it, and the callbacks use page == 1 to
 * decide whether to replace the list or append to it. A menu item switches between normal and
 * reversed display order without reloading data.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.ActivityComponentBuilder2;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.response.BookDetailsResponse;
import com.prinelio.friendread.mvp.contract.bookinfo.BookInfoView;
import com.prinelio.friendread.mvp.presenter.BookInfoPresenter;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/tingshuo/activity/book_directory")
public class BooksDirectoryActivity extends BaseActivity<BookInfoPresenter> implements BookInfoView, BaseQuickAdapter.RequestLoadMoreListener, QMUIPullRefreshLayout.OnPullListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_result_smart_tips)
    RefreshLayout rvResultSmartTips;
    @BindView(R.id.pull_to_refresh)
    QMUIPullRefreshLayout pullToRefresh;

    @Inject
    CategoryAdapter adapter;

    /**
     * Page sent with each request. The value 1 means a fresh load, and the callbacks compare
     * against it to choose between replacing and appending.
     */
    private int page = 1; //请求页码
    /**
     * Large enough that one request is expected to return the whole directory. showChapters turns
     * load-more on only when a response fills this size.
     */
    private int pageSize = 99999; //每页要显示的数量
    private String bookId;
    /**
     * Kept from onCreateOptionsMenu so that onOptionsItemSelected can read and switch its title
     * and icon.
     */
    private MenuItem orderMenuItem;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reading_record;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects the adapter and the presenter used as mPresenter. Both must be set before
        // initRecyclerView and onRefresh use them.
        ActivityComponentBuilder2.builder()
                .appComponent(appComponent)
                .view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("目录");
        bookId = getIntent().getStringExtra("book_id");
        // Without a book id there is nothing to load, so the screen closes before any view setup
        // or request.
        if (TextUtils.isEmpty(bookId)) {
            finish();
            return;
        }
        initRecyclerView();
        onRefresh();
    }

    private void initRecyclerView() {
        pullToRefresh.setOnPullListener(this);

        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        rvContent.setAdapter(adapter);

        adapter.bindToRecyclerView(rvContent);
        adapter.disableLoadMoreIfNotFullPage();
        // Load-more starts disabled. showChapters turns it on only after a full page arrives.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this::onChapterClick);
    }

    private void onChapterClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the activity's adapter field, not the callback parameter. A null item is
        // skipped.
        BookChapterBean bookChapterBean = this.adapter.getItem(position);
        if (null == bookChapterBean) return;
        // Opens the reader for this book at the tapped chapter's number, starting from page 0.
        ARouter.getInstance()
                .build("/tingshuo/activity/book_reader")
                .withString("book_id", bookId)
                .withInt("book_part", bookChapterBean.getNumberInt())
                .withInt("book_page", 0)
                .navigation();
    }

    @Override
    public void onLoadMoreError() {//上啦加载失败
        adapter.loadMoreFail();
        // On a first-page failure the refresh indicator stops and the network-error view is shown.
        // On a later page the counter steps back, so the next load-more asks for the same page
        // again.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showNetError();//连接错误
            adapter.setEnableLoadMore(false);
        } else {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showChapters clear the old list when the response arrives.
        page = 1;
        mPresenter.loadChapters(pageSize, page, bookId);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.loadChapters(pageSize, page, bookId);
    }

    @Override
    public void showChapters(List<BookChapterBean> list) {
        // First page: stop refreshing, show the content, clear the existing rows, and switch to
        // the empty view if nothing came back. Later pages only append.
        if (page == 1) {
            pullToRefresh.finishRefresh();
            rvResultSmartTips.showContent();
            adapter.getData().clear();
            if (list.isEmpty()) rvResultSmartTips.showEmpty();//没有记录
        }
        adapter.loadMoreComplete();
        // A response shorter than pageSize is treated as the last one. For example, 150 chapters
        // against 99999 leaves load-more off.
        if (list.size() < pageSize) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setEnableLoadMore(true);
        }
        adapter.addData(list);
    }

    @Override
    public void showLockInfo(BookLockInfoBean lockInfoBean) {
        if (lockInfoBean == null) return;

        // 免费章节
        if(lockInfoBean.getBook_coupon() > 0 && lockInfoBean.getPart_limit() > 0){
            // The lock start is set to part_limit only when both book_coupon and part_limit are
            // positive. Otherwise the adapter's lock position stays as it was.
            adapter.setStartLockPosition(lockInfoBean.getPart_limit());
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item id is Menu.FIRST + 1, which is 2 because Menu.FIRST is 1. onOptionsItemSelected
        // matches on that literal 2.
        orderMenuItem = menu.add(Menu.NONE, Menu.FIRST + 1, 0, "正序");
        orderMenuItem.setIcon(R.mipmap.ic_order);
        orderMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvContent.getLayoutManager();
            // The current title records the state. "正序" means normal order is showing, so the tap
            // switches to a reversed layout stacked from the end, which displays the chapters
            // last-to-first without changing the adapter data. Any other title switches back.
            if (TextUtils.equals(orderMenuItem.getTitle(), "正序")) {
                orderMenuItem.setTitle("倒序");
                orderMenuItem.setIcon(R.mipmap.ic_order_inverted);
                linearLayoutManager.setStackFromEnd(true);
                linearLayoutManager.setReverseLayout(true);
            } else {
                orderMenuItem.setTitle("正序");
                orderMenuItem.setIcon(R.mipmap.ic_order);
                linearLayoutManager.setStackFromEnd(false);
                linearLayoutManager.setReverseLayout(false);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Of the pull listener, only onRefresh does work. The movement callbacks are left empty.
     */
    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void onMoveTarget(int offset) {

    }

    /**
     * The remaining BookInfoView callbacks have no effect on this screen.
     */
    @Override
    public void showBookDetails(BookDetailsResponse detailsResponse) {

    }

    @Override
    public void showBookInfoList(List<BookInfoBean> response) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestCancel() {

    }

    @Override
    public void showADView(View view) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
