/*
 * Shows local book files in a list and lets the user tick them into an ArraySet of checked files
 * that the host supplies through setData. Loading starts in initData with the presenter's
 * loadLocalBooks, and refreshList then switches the RefreshLayout to its empty or content state.
 * Toggling, select-all and the count queries all work on that one set together with the adapter's
 * file list. Changes are reported to the PageLoader given through setSelectionListener.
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
import com.prinelio.friendread.component.LocalBookComponent;
import com.prinelio.friendread.mvp.contract.LocalBookContract;
import com.prinelio.friendread.mvp.presenter.LocalBookPresenter;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;
import com.prinelio.friendread.widget.RefreshLayout;

import java.io.File;

public class LocalBookFragment extends BaseFragment<LocalBookPresenter> implements PageStateView, LocalBookContract.LocalBookView {

    Unbinder unbinder;
    @BindView(R.id.local_book_rv_content)
    RecyclerView localBookRvContent;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    FileSystemAdapter adapter;
    /**
     * Set only by setData, which also passes it to the adapter; while it is null, item clicks are
     * ignored and getPageIndex reports zero.
     */
    ArraySet<File> checkedFiles;
    /**
     * Must be set through setSelectionListener before an item click or refreshList, since both
     * call it.
     */
    PageLoader selectionListener;

    public LocalBookFragment() {
    }

    public static LocalBookFragment newInstance() {
        LocalBookFragment fragment = new LocalBookFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        LocalBookComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_local_book, container, false);
        return fragmentView;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        localBookRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        localBookRvContent.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        localBookRvContent.setAdapter(adapter);
        startRefresh();
        setupItemClick();
        //页面统计
        MobclickAgent.onPageStart("文件智能目录");
    }

    private void setupItemClick() {
        adapter.setOnItemClickListener((view, position, item, type) -> onItemClick(view, position, item, type));
    }

    /**
     * Toggles the clicked file in checkedFiles: a file already in the set is removed and any other
     * is added. The list is then redrawn so the ticks update, and the PageLoader gets
     * setRefreshing(true).
     */
    private void onItemClick(View view, int position, Object data, int type) {
        if (null == checkedFiles) {
            return;
        }

        if (checkedFiles.contains(data)) {
            checkedFiles.remove(data);
        } else {
            checkedFiles.add((File) data);
        }

        adapter.notifyDataSetChanged();
        selectionListener.setRefreshing(true);
    }

    /**
     * Shows the loading state first; refreshList later replaces it with the content or empty
     * state.
     */
    private void startRefresh() {
        refreshLayout.showLoading();
        mPresenter.loadLocalBooks();
    }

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
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =super.onCreateView(inflater, container, savedInstanceState);
        // Binding to the view returned by super.onCreateView fills the @BindView fields; the
        // Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closes the page-statistics span that initData opened under the same page name.
        MobclickAgent.onPageEnd("文件智能目录");
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void refreshList() {
        // The empty state is shown only when the adapter's list holds no entries at all,
        // directories included.
        if (adapter.getInfos().isEmpty()) {
            refreshLayout.showEmpty();
        } else {
            refreshLayout.showContent();
        }
        selectionListener.onLoadStart();
    }

    public void setSelectionListener(PageLoader selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getPageIndex() {
        // Counts checked entries that are files in the adapter's current list; directories, and
        // checked files no longer in the list, are not counted. For example, 2 directories and 3
        // files with 2 of the files checked give 2.
        if (null == checkedFiles || checkedFiles.isEmpty())
            return 0;

        int count = 0;
        for (File fileInfo : adapter.getInfos()) {
            if (!fileInfo.isDirectory() && checkedFiles.contains(fileInfo)) {
                count++;
            }
        }

        return count;
    }

    @Override
    public int getPageCount() {
        // Counts only non-directory entries, so the example above gives 3.
        int count = 0;
        for (File fileInfo : adapter.getInfos()) {
            if (!fileInfo.isDirectory()) {
                count++;
            }
        }
        return count;
    }


    @Override
    public boolean hasMore() {
        // True exactly when every file in the list is checked. With 2 of 3 checked it is false;
        // with a list holding only directories both counts are 0, so it is true.
        if (getPageIndex() == getPageCount())
            return true;
        return false;
    }

    @Override
    public void setLoading(boolean isSelectAll) {
        // true adds every file, but no directories, to checkedFiles; false empties the whole set,
        // including files not in the current list. Expects setData to have supplied the set.
        if (isSelectAll) {
            for (File fileInfo : adapter.getInfos()) {
                if (!fileInfo.isDirectory()) {
                    checkedFiles.add(fileInfo);
                }
            }
        } else {
            checkedFiles.clear();
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshAfterDelete() {
        adapter.deleteRefresh();
    }
}
