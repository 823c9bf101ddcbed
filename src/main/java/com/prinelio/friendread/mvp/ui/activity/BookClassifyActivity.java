/*
 * Shows book categories as swipeable tabs. Each BookClassBean becomes one ViewPager page holding a
 * two-column grid of its GenreBean entries. initData reads the free flag and asks the presenter to
 * load categories. The presenter answers with showClassifies or showLoadError, and the status
 * layout's reload callback repeats the same load. Tapping a genre opens the book list route with
 * that genre and the free flag.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookClassBean;
import com.prinelio.friendread.bean.GenreBean;
import com.prinelio.friendread.component.BookClassifyComponent;
import com.prinelio.friendread.mvp.contract.BookClassifyContract.BookClassifyView;
import com.prinelio.friendread.mvp.presenter.BookClassifyPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookClassifyAdapter;
import com.prinelio.friendread.mvp.ui.adapter.ViewViewPagerAdapter;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.List;

@Route(path = "/tingshuo/activity/book_classify")
public class BookClassifyActivity extends BaseActivity<BookClassifyPresenter> implements BookClassifyView, RefreshLayout.OnReloadingListener {

    @BindView(R.id.tl_top_class)
    SlidingTabLayout tlTopClass;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.layout_status)
    RefreshLayout rfLayout;

    /**
     * Maps page index to its inflated page view; rebuilt on every non-empty showClassifies.
     */
    SparseArray<View> pageViews;
    ViewViewPagerAdapter pagerAdapter;

    /**
     * Read once from the intent extra "free" (default false) and forwarded unchanged with every
     * genre tap.
     */
    boolean free = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BookClassifyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_book_classify;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        free = getIntent().getBooleanExtra("free", false);
        mPresenter.loadClassifies();
        rfLayout.setOnReloadingListener(this);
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
    public void showClassifies(List<BookClassBean> data) {
        // The status layout leaves its loading state first, so even null or empty data ends
        // loading. In that case the existing pages are kept.
        rfLayout.showFinish();
        if (data == null || data.isEmpty()) return;
        // Clearing rather than reallocating still discards pages from a previous load, so keys are
        // always 0 to size-1.
        if (pageViews == null){
            pageViews = new SparseArray<>();
        }else {
            pageViews.clear();
        }
        // titles[i] and page i share the same index, so tab i matches page i; with 3 categories
        // the keys are 0, 1 and 2.
        String[] titles = new String[data.size()];
        int size = data.size();
        for (int i = 0; i < size; i++) {
            BookClassBean item = data.get(i);
            titles[i] = item.getTitle();
            pageViews.put(i, createClassPage(item));
        }

        // A new adapter is created on each load, and the tab strip is re-linked with the new
        // titles.
        pagerAdapter = new ViewViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        tlTopClass.setViewPager(viewPager, titles);
    }

    @Override
    public void showLoadError() {
        // showFinish runs before showError so the error view replaces the loading state.
        rfLayout.showFinish();
        rfLayout.showError();
    }

    private void setupRecyclerView(RecyclerView rv, List<GenreBean> data){
        BookClassifyAdapter adapter = new BookClassifyAdapter(data);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.addItemDecoration(new ColorDividerDecoration(2, "#FFFFFF", (int)getResources().getDimension(R.dimen.dp_15),0,0));
        rv.setAdapter(adapter);
        // Ties the adapter to this RecyclerView, as BaseQuickAdapter needs. Load-more is then
        // turned off because each page shows a fixed list passed in up front.
        adapter.bindToRecyclerView(rv);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onGenreClick(baseQuickAdapter, view, i);
        });
    }

    /**
     * The click position indexes the adapter's own data, and that GenreBean is passed as a
     * Parcelable under "genrebean".
     */
    private void onGenreClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof BookClassifyAdapter){
            BookClassifyAdapter classifyAdapter = (BookClassifyAdapter)adapter;
            ARouter.getInstance().build("/tingshuo/activity/book_list")
                    .withParcelable("genrebean", classifyAdapter.getData().get(position))
                    .withBoolean("free", free)
                    .navigation();
        }
    }

    private View createClassPage(BookClassBean data){
        // Inflated without a parent, so the root's layout params from XML are not applied at this
        // point.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_recyclerview, null);
        RecyclerView rv = v.findViewById(R.id.rv_content);
        setupRecyclerView(rv, data.getCategory());
        return v;
    }

    @Override
    public void onReload() {
        rfLayout.showLoading();
        mPresenter.loadClassifies();
    }
}
