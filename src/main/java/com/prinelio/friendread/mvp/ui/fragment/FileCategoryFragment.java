/*
 * Lists a directory tree so the user can check files, with a back control, a path label and a list
 * whose scroll offset goes to the presenter on each directory change. The presenter loads the
 * root, pushes and pops directories, and answers with showPath and scrollTo. The adapter shows the
 * entries and the checked set. The checked set comes from setData and is shared with whoever
 * supplied it. The PageStateView methods are reused as selection queries and actions: checked and
 * total file counts for the current directory, whether all are checked, and select all or clear,
 * each skipping folders.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArraySet;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;
import com.prinelio.friendread.PageLoader;
import com.prinelio.friendread.PageStateView;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.FileCategoryComponent;
import com.prinelio.friendread.mvp.contract.FileCategoryContract;
import com.prinelio.friendread.mvp.presenter.FileCategoryPresenter;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import java.io.File;

/**
 * 文件选择器
 */
public class FileCategoryFragment extends BaseFragment<FileCategoryPresenter> implements PageStateView, FileCategoryContract.FileCategoryView {

    /**
     * Neither callback nor adapter is created in this class; callback comes from setCallback, and
     * both must be set before initData uses them.
     */
    PageLoader callback;
    FileSystemAdapter adapter;
    ArraySet<File> checkedFiles;
    Unbinder unbinder;
    @BindView(R.id.file_category_tv_back_last)
    TextView fileCategoryTvBackLast;
    @BindView(R.id.file_category_rv_content)
    RecyclerView fileCategoryRvContent;
    @BindView(R.id.file_category_tv_path)
    TextView fileCategoryTvPath;

    public static FileCategoryFragment newInstance() {
        return new FileCategoryFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FileCategoryComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_file_category, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fileCategoryRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        fileCategoryRvContent.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        fileCategoryRvContent.setAdapter(adapter);
        callback.onLoadComplete();
        loadData();
        bindListeners();
        MobclickAgent.onPageStart("文件系统目录");
    }

    private void bindListeners() {
        adapter.setOnItemClickListener((view, viewType, item, position) -> onItemClicked(view, viewType, item, position));
        fileCategoryTvBackLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current scroll offset goes to the presenter along with the pop, and
                // scrollTo later applies offsets it sends back.
                int scrollDy = fileCategoryRvContent.computeVerticalScrollOffset();
                mPresenter.popDirectory(scrollDy);
                callback.setRefreshing(true);

            }
        });
    }

    /**
     * Entries are cast to File. A folder goes to the presenter together with the current path text
     * and scroll offset; a plain file only flips its checked state.
     */
    private void onItemClicked(View view, int viewType, Object item, int position) {
        File file = (File) item;
        if (file.isDirectory()) {
            mPresenter.pushDirectory(file, fileCategoryTvPath.getText().toString(), fileCategoryRvContent.computeVerticalScrollOffset());
        } else {
            toggleFile(file);
        }
        callback.setRefreshing(true);
    }

    private void loadData() {
        mPresenter.loadRootDirectory();
        callback.onLoadStart();
    }

    private void toggleFile(File file) {
        // Does nothing until setData has supplied a set.
        if (checkedFiles == null) return;
        if (checkedFiles.contains(file)) {
            checkedFiles.remove(file);
        } else {
            checkedFiles.add(file);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The set is kept by reference, so toggles and select-all here also change the caller's set.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (data instanceof ArraySet) {
            checkedFiles = (ArraySet<File>) data;
            adapter.setCheckFile(checkedFiles);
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
    public void killMyself() {

    }

    /**
     * Binds the views itself after the base class creates them, and keeps the Unbinder so
     * onDestroyView can release them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, ret);
        return ret;
    }

    @Override
    public void onDestroyView() {
        MobclickAgent.onPageEnd("文件系统目录");
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showPath(String path) {
        fileCategoryTvPath.setText(path);
    }

    /**
     * scrollBy moves relative to the current position, so offset is a distance from wherever the
     * list is now.
     */
    @Override
    public void scrollTo(int offset) {
        fileCategoryRvContent.scrollBy(0, offset);
    }

    public void setCallback(PageLoader callback) {
        this.callback = callback;
    }

    // 当前目录中已选中的文件数
    @Override
    public int getPageIndex() {
        if (checkedFiles == null || checkedFiles.isEmpty()) return 0;
        int checkNum = 0;
        // Only entries of the current listing are counted, so files checked in other directories
        // are left out.
        for (File file : adapter.getInfos()) {
            if (file.isDirectory()) continue;
            if (checkedFiles.contains(file)) {
                checkNum++;
            }
        }
        return checkNum;
    }

    // 当前目录中的文件数（不含文件夹）
    @Override
    public int getPageCount() {
        int total = 0;
        for (File file : adapter.getInfos()) {
            if (file.isDirectory()) continue;
            ++total;
        }
        return total;
    }

    // 当前目录的文件是否全部选中
    @Override
    public boolean hasMore() {
        // Also true for a directory with no files, since both counts are 0; with 3 files of which
        // 3 are checked it compares 3 == 3.
        return getPageIndex() == getPageCount();
    }

    // 全选或取消全选当前目录的文件
    @Override
    public void setLoading(boolean state) {
        // true adds every file of this directory, and false clears the whole set, including files
        // checked in other directories.
        if (state) {
            for (File file : adapter.getInfos()) {
                if (file.isDirectory()) continue;
                checkedFiles.add(file);
            }
        } else {
            checkedFiles.clear();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Hands the deletion and the redraw to the adapter.
     */
    public void deleteAndRefresh() {
        adapter.deleteRefresh();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }
}
