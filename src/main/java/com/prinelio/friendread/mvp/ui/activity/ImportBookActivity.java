/*
 * Hosts two file-picking fragments in a tabbed ViewPager, with a bottom bar that acts on the files
 * checked in them. initData reuses fragments the fragment manager already holds or creates them,
 * registers this activity as their listener, and hands both the same checkedFiles set, either when
 * a fragment is created or at once if it is already added. Delete and add-to-shelf both go through
 * ImportBookPresenter. The PageLoader callbacks and page changes only redraw the bar through
 * updateBar.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArraySet;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.PageLoader;
import com.prinelio.friendread.PageStateView;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.component.ImportBookComponent;
import com.prinelio.friendread.mvp.contract.ImportBookContract;
import com.prinelio.friendread.mvp.presenter.ImportBookPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ViewPagerAdapter;
import com.prinelio.friendread.mvp.ui.fragment.FileCategoryFragment;
import com.prinelio.friendread.mvp.ui.fragment.LocalBookFragment;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 本地导入: the smart scan and the storage browser in two tabs, sharing one set of checked files.
 * The bar below selects all files of the shown tab, adds the checked files to the shelf or deletes
 * them from storage.
 */
@Route(path = "/tingshuo/activity/book_import")
public class ImportBookActivity extends BaseActivity<ImportBookPresenter> implements ImportBookContract.ImportBookView, PageLoader {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.import_tab)
    TabLayout importTab;
    @BindView(R.id.import_vp)
    ViewPager importVp;
    @BindView(R.id.import_tv_select_all)
    TextView importTvSelectAll;
    @BindView(R.id.import_tv_delete)
    TextView importTvDelete;
    @BindView(R.id.import_tv_add_shelf)
    TextView importTvAddShelf;

    /** Shared by reference with both fragments and their adapters. */
    ArraySet<File> checkedFiles = new ArraySet<>();
    /**
     * Either picked up among restored fragments or newly created in initData; the delete path
     * calls each of them directly.
     */
    LocalBookFragment localBookFragment;
    FileCategoryFragment fileCategoryFragment;
    /**
     * Pager order: index 0 is the local book fragment and index 1 the file category fragment,
     * matching the two tab titles and the index currentPage reads.
     */
    List<Fragment> fragments;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ImportBookComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_import_book;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("本地导入");
        // After a recreation, the fragment manager already holds the pager's fragments; picking
        // them up here keeps one instance of each type instead of adding a new pair beside the
        // restored ones.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof LocalBookFragment) {
                localBookFragment = (LocalBookFragment) f;
            } else if (f instanceof FileCategoryFragment) {
                fileCategoryFragment = (FileCategoryFragment) f;
            }
        }
        if (localBookFragment == null) {
            localBookFragment = LocalBookFragment.newInstance();
        }
        localBookFragment.setSelectionListener(this);
        if (fileCategoryFragment == null) {
            fileCategoryFragment = FileCategoryFragment.newInstance();
        }
        fileCategoryFragment.setCallback(this);
        // Arrays.asList gives a fixed-size list. The pager below gets its own ArrayList copy,
        // while this list serves the contains check and the position lookups.
        fragments = Arrays.asList(localBookFragment, fileCategoryFragment);
        // A fragment's adapter exists once its onCreate has injected it: the selection is handed over
        // then, before its list is loaded.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                // contains matches only the two pager fragments, so other fragments created by
                // this manager are skipped. The false argument limits the callback to this manager
                // and leaves out child managers.
                if (fragments.contains(f)) {
                    ((BaseFragment) f).setData(checkedFiles);
                }
            }
        }, false);
        for (Fragment f : fragments) {
            if (f.isAdded()) { // restored by the fragment manager, already created
                ((BaseFragment) f).setData(checkedFiles);
            }
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(new ArrayList<>(fragments));
        adapter.setTitles(Arrays.asList("智能导入", "手机目录"));
        importVp.setAdapter(adapter);
        importTab.setupWithViewPager(importVp);
        importVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((BaseFragment) fragments.get(position)).setData(checkedFiles); // shows the shared checks
                // The select-all label depends on the tab being shown, so the bar is redrawn after
                // every switch.
                updateBar();
            }
        });
    }

    /**
     * Both fragments must implement PageStateView or the cast throws; the page is chosen by the
     * pager's current index.
     */
    private PageStateView currentPage() {
        return (PageStateView) fragments.get(importVp.getCurrentItem());
    }

    /**
     * The bar: "全选" or, when every file of the shown tab is checked, "取消全选"; the buttons count
     * all checked files of both tabs.
     */
    private void updateBar() {
        PageStateView page = currentPage();
        // The label reads only the shown page: 取消全选 needs getPageCount() above zero and hasMore()
        // true, so an empty tab always shows 全选. The counts use the shared set; three files
        // checked on tab 0 and two on tab 1 give 删除(5).
        importTvSelectAll.setText(page.getPageCount() > 0 && page.hasMore() ? "取消全选" : "全选");
        importTvDelete.setText("删除(" + checkedFiles.size() + ")");
        importTvAddShelf.setText("加入书架(" + checkedFiles.size() + ")");
    }

    @OnClick({R.id.toolbar_back, R.id.import_tv_select_all, R.id.import_tv_delete, R.id.import_tv_add_shelf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                killMyself();
                break;
            case R.id.import_tv_select_all: {
                PageStateView page = currentPage();
                // An empty tab is ignored. Otherwise setLoading receives the inverse of hasMore,
                // which flips the flag the label reads, and the bar is redrawn.
                if (page.getPageCount() == 0) {
                    return;
                }
                page.setLoading(!page.hasMore());
                updateBar();
            }
            break;
            case R.id.import_tv_delete:
                if (checkedFiles.isEmpty()) {
                    return;
                }
                // Nothing happens when no files are checked. Deletion is requested first, then
                // both fragments refresh their lists, and then the counts are redrawn.
                mPresenter.deleteFiles(checkedFiles);
                localBookFragment.refreshAfterDelete();
                fileCategoryFragment.deleteAndRefresh();
                updateBar();
                break;
            case R.id.import_tv_add_shelf:
                if (checkedFiles.isEmpty()) {
                    return;
                }
                // Saves the checked files as books, posts a CollBookEvent for shelf listeners,
                // then closes this screen.
                mPresenter.saveBooks(checkedFiles);
                EventBus.getDefault().post(new EventBusTags.CollBookEvent());  //刷新书架
                killMyself();
                break;
        }
    }

    /**
     * PageLoader callbacks: each load stage only redraws the bar.
     */
    @Override
    public void onLoadStart() {
        updateBar();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        updateBar();
    }

    @Override
    public void onLoadComplete() {
        updateBar();
    }

    /**
     * Empty, as this screen shows no loading indicator.
     */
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
}
