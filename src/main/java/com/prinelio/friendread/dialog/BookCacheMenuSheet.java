/*
 * Shows the given items in a two-column grid inside a QMUI bottom sheet, using an anonymous
 * adapter that binds each item through BookCacheViewHolder. Tapping a cell dismisses the sheet and
 * then reports the cell's current adapter position to the listener, while the cancel view only
 * dismisses. The items list is used as given, not copied, so its size when the grid lays out
 * decides how many cells appear.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.DownloadItemBean;
import com.prinelio.friendread.mvp.ui.adapter.holder.BookCacheViewHolder;

import java.util.List;

/**
 * Bottom sheet of chapter-cache choices ("the next 50 chapters", ...). A tap closes the sheet
 * and hands the choice's position to the listener.
 */
public class BookCacheMenuSheet extends QMUIBottomSheet {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BookCacheMenuSheet(Context context, List<DownloadItemBean> items, OnItemClickListener listener) {
        super(context);
        setContentView(R.layout.dialog_bottom_sheet_list);
        // rv_content and tv_cancel must exist in dialog_bottom_sheet_list; otherwise findViewById
        // returns null and the calls that follow throw.
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(context, 2));
        rvContent.setAdapter(new RecyclerView.Adapter<BookCacheViewHolder>() {
            @NonNull
            @Override
            public BookCacheViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new BookCacheViewHolder(LayoutInflater.from(parent.getContext()).inflate(BookCacheViewHolder.getItemLayout(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BookCacheViewHolder holder, int position) {
                holder.convert(items.get(position));
                // The click listener is set again on every bind, and it reads the position at
                // click time through getAdapterPosition, which can be RecyclerView.NO_POSITION
                // (-1) if the holder is no longer bound.
                holder.itemView.setOnClickListener(v -> {
                    // The sheet is dismissed before the callback runs, so whatever the listener
                    // opens starts after this sheet has begun to close. A null listener would
                    // throw here on the first tap.
                    dismiss();
                    listener.onItemClick(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /** A row of the sheet, filled from one item. */
    public abstract static class MenuSheetHolder<T> extends RecyclerView.ViewHolder {
        public MenuSheetHolder(View itemView) {
            super(itemView);
        }

        public abstract void convert(T data);
    }
}
