/*
 * Browses external storage one directory at a time and fills the injected adapter with the visible
 * entries of the current directory. Opening a folder first saves a snapshot of the current list,
 * path and scroll offset on the injected FileStack, then loads the new folder. Going back pops
 * that snapshot and restores it instead of reading the disk again. Directory contents are filtered
 * to non-hidden, non-empty folders and non-empty .txt files, then sorted with folders first and by
 * name ignoring case.
 */
package com.prinelio.friendread.mvp.presenter;

import android.app.Application;
import android.os.Environment;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.FileStack;
import com.prinelio.friendread.mvp.contract.FileCategoryContract;
import com.prinelio.friendread.mvp.ui.adapter.FileSystemAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class FileCategoryPresenter extends BasePresenter<FileCategoryContract.FileCategoryModel, FileCategoryContract.FileCategoryView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;
    @Inject
    FileStack fileStack;
    @Inject
    FileSystemAdapter fileAdapter;//文件列表适配器;

    @Inject
    public FileCategoryPresenter(FileCategoryContract.FileCategoryModel model, FileCategoryContract.FileCategoryView view) {
        super(model, view);
    }

    /**
     * 加载根目录的文件
     */
    public void loadRootDirectory() {
        loadDirectory(Environment.getExternalStorageDirectory());
    }

    /**
     * The adapter list is copied into the snapshot because loadDirectory clears and refills that
     * same list right afterwards.
     */
    public void pushDirectory(File directoryFile, String path, int scrollOffset) {
        FileStack.FileSnapshot snapshot = new FileStack.FileSnapshot();
        snapshot.filePath = path;
        snapshot.files = new ArrayList<>(fileAdapter.getInfos());
        snapshot.scrollOffset = scrollOffset;
        fileStack.push(snapshot);//将当前快照状态压入堆栈

        loadDirectory(directoryFile);
    }

    /**
     * Returns with no change when the stack is empty. The view is scrolled to the saved offset
     * minus the given one, so a saved 500 and a current 120 give scrollTo(380).
     */
    public void popDirectory(int scrollOffset) {
        FileStack.FileSnapshot snapshot = fileStack.pop();
        if (snapshot == null){
            return;
        }

        fileAdapter.getInfos().clear();
        fileAdapter.getInfos().addAll(snapshot.files);//恢复快照
        fileAdapter.deleteRefresh();// without the files deleted since

        mRootView.showPath(snapshot.filePath);//展示路径

        mRootView.scrollTo(snapshot.scrollOffset - scrollOffset);//恢复列表的旧位置
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    private void loadDirectory(File directoryFile) {
        // The displayed path is the directory path formatted into a string resource, not the raw
        // path.
        String path = application.getString(R.string.nb_file_path, directoryFile.getPath());
        mRootView.showPath(path);

        File[] files = directoryFile.listFiles(new VisibleFileFilter());
        // listFiles returns null when the directory cannot be read, and that case becomes an empty
        // list here.
        List<File> fileList = files == null ? new ArrayList<File>() : Arrays.asList(files);
        Collections.sort(fileList, new FileSortComparator());

        fileAdapter.getInfos().clear();
        fileAdapter.getInfos().addAll(fileList);
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 文件排序比较器
     */
    public class FileSortComparator implements Comparator<File> {
        @Override
        public int compare(File o1, File o2) {
            return compareFiles(o1, o2);
        }

        /**
         * A folder sorts before a file and a file after a folder. Any other pair, including two
         * folders, is ordered by name ignoring case, so folder "b" comes before file "a.txt" and
         * "Apple" comes before "banana".
         */
        public int compareFiles(File o1, File o2) {
            if (o1.isDirectory()) {
                if (o2.isFile()) {
                    return -1;
                }
            }
            if (o2.isDirectory()) {
                if (o1.isFile()) {
                    return 1;
                }
            }
            return o1.getName().compareToIgnoreCase(o2.getName());
        }

    }

    /**
     * 可见文件过滤器
     */
    public class VisibleFileFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            // Rejects missing entries, names starting with a dot, and folders whose listing is
            // null or empty. Of what remains, folders pass, and files pass only when they are
            // non-empty and end in ".txt". That match is case-sensitive, so "Book.TXT" is
            // rejected.
            if (pathname == null || !pathname.exists()) return false;

            if (pathname.getName().startsWith(".")) return false;

            if (pathname.isDirectory()) {
                String[] children = pathname.list();
                if (children == null || children.length == 0) return false;
            }


            return pathname.isDirectory() || (pathname.length() != 0 && pathname.getName().endsWith(".txt"));
        }
    }
}
