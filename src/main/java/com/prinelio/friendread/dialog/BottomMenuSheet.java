/*
 * Shows a bottom sheet with a list of entries and a cancel row. BottomMenuSheetBuilder collects
 * entries as TtemData, where each entry is any object shown through its toString() plus an
 * optional text color, and build() passes that list and the item listener into a new sheet without
 * showing it. The sheet binds its views and fills a BaseQuickAdapter from the list. A tap on any
 * row first dismisses the sheet and then forwards the tap to the listener, if one is set. The
 * cancel row only dismisses.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义底部sheet pop
 */
public class BottomMenuSheet extends QMUIBottomSheet {


    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    List<TtemData> data;
    BaseQuickAdapter<TtemData, BaseViewHolder> adapter;

    /**
     * The adapter's tap lambda reads this field when a row is tapped, so a listener set after
     * construction still takes effect.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    BaseQuickAdapter.OnItemClickListener onItemClickListener;


    public BottomMenuSheet(Context context, List<TtemData> data) {
        super(context);
        setContentView(R.layout.dialog_bottom_sheet_list);
        ButterKnife.bind(this);
        // The cast requires an Activity; any other kind of Context throws ClassCastException at
        // this point.
        setOwnerActivity((Activity) context);
        this.data = data;
        initViews();
    }

    private void initViews() {
        // Each row shows item.toString(). The color is applied only when colorId is non-zero, so 0
        // keeps the text color set in the item layout.
        adapter = new BaseQuickAdapter<TtemData, BaseViewHolder>(R.layout.dialog_bottom_sheet_list_item, data) {
            @Override
            protected void convert(BaseViewHolder helper, TtemData itemData) {
                helper.setText(R.id.tv_content, itemData.item.toString());
                if (itemData.colorId != 0) {
                    helper.setTextColor(R.id.tv_content, itemData.colorId);
                }
            }
        };
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds thin dividers between rows in a fixed light grey.
        rvContent.addItemDecoration(new ColorDividerDecoration(0, "#E4E6F0", 1, 0, 0));
        adapter.bindToRecyclerView(rvContent);
        adapter.setEnableLoadMore(false);
        // The sheet closes on every row tap, whether or not a listener is set, and closes before
        // the listener runs.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(adapter1, view, position);
            }
        });
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public static class BottomMenuSheetBuilder {

        private Context mContext;
        private List<TtemData> mData;
        private BottomMenuSheet mBottomMenuSheet;
        BaseQuickAdapter.OnItemClickListener onItemClickListener;

        public BottomMenuSheetBuilder(Context context) {
            this.mContext = context;
            mData = new ArrayList<>();
        }

        public BottomMenuSheetBuilder setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * colorId is passed straight to setTextColor as the text color. Passing 0 is the same as
         * calling the single-argument overload.
         */
        public <T> BottomMenuSheetBuilder addItem(T item, int colorId) {
            TtemData data = new TtemData(item, colorId);
            mData.add(data);
            return this;
        }

        public <T> BottomMenuSheetBuilder addItem(T item) {
            TtemData data = new TtemData(item, 0);
            mData.add(data);
            return this;
        }

        /**
         * Every call makes a new sheet over the same mData list. The caller must call show() on
         * the result.
         */
        public BottomMenuSheet build() {
            mBottomMenuSheet = new BottomMenuSheet(mContext, mData);
            mBottomMenuSheet.setOnItemClickListener(onItemClickListener);
            return mBottomMenuSheet;
        }

        public List<TtemData> getmData() {
            return mData;
        }
    }


    /**
     * Holds one row: the object whose toString() is displayed, and its text color, where 0 means
     * the default.
     */
    public static class TtemData<T> {

        T item;
        int colorId;

        public TtemData(T item, int colorId) {
            this.item = item;
            this.colorId = colorId;
        }

        public T getItem() {
            return item;
        }
    }

}
