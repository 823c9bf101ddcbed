/*
 * Lists GoodsBean amounts in item_goods_book_coin and marks the cell at selectPosition as
 * activated; setSelectPosition moves the mark and redraws every cell.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.GoodsBean;

import java.util.List;

/**
 * The withdraw amounts; one of them is selected (the first until another is tapped).
 */
public class GoodsBookCoinAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private int selectPosition = 0;

    public GoodsBookCoinAdapter(@Nullable List<GoodsBean> data) {
        super(data);
        // Set after super(data) because this BaseQuickAdapter constructor takes no layout id.
        mLayoutResId = R.layout.item_goods_book_coin;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean item) {
        holder.setText(R.id.tv_money, item.getMoney() + "元");
        // The position comes from indexOf, so two equal items both get the first one's index.
        holder.getView(R.id.layout_bg).setActivated(getData().indexOf(item) == selectPosition);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        this.notifyDataSetChanged();
    }

    public GoodsBean getSelectItem() {
        // Returns null when the list is empty or selectPosition is past its end.
        return getItem(selectPosition);
    }
}
