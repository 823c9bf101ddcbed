package com.prinelio.friendread.mvp.ui.adapter;

import android.support.v4.util.ArraySet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.prinelio.friendread.R;
import com.prinelio.friendread.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Files and folders of the import screen. A file shows its size and whether it is in the checked
 * set; a folder shows how many entries it holds and has no check box.
 */
public class FileSystemAdapter extends DefaultAdapter<File> {

    private ArraySet<File> checkedFiles;

    public FileSystemAdapter() {
        super(new ArrayList<>());
    }

    /** The set is kept by reference: changes made to it show after a notify. */
    public void setCheckFile(ArraySet<File> checkedFiles) {
        this.checkedFiles = checkedFiles;
        notifyDataSetChanged();
    }

    /** Drops the entries whose file is gone from storage. */
    public void deleteRefresh() {
        Iterator<File> iterator = getInfos().iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().exists()) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<File> getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_file;
    }

    class ViewHolder extends BaseHolder<File> {
        TextView tvName;
        TextView tvInfo;
        CheckBox cbSelect;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.file_tv_name);
            tvInfo = view.findViewById(R.id.file_tv_info);
            cbSelect = view.findViewById(R.id.file_cb_select);
        }

        @Override
        public void setData(File data, int position) {
            tvName.setText(data.getName());
            if (data.isDirectory()) {
                String[] children = data.list();
                tvInfo.setText((children == null ? 0 : children.length) + " 项");
                cbSelect.setVisibility(View.GONE);
            } else {
                tvInfo.setText(FileUtils.formatSize(data.length()));
                cbSelect.setVisibility(View.VISIBLE);
                cbSelect.setChecked(checkedFiles != null && checkedFiles.contains(data));
            }
        }
    }
}
