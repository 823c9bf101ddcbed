/*
 * Lists purchasable VIP goods with one selected entry, tracked by index in selectPosition. convert
 * finds each item's index in the data and lets the holder mark its background activated when that
 * index matches. setSelectPosition moves the selection and rebinds every row, and getSelectItem
 * returns the item at that index.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.VipGoodsBean;

import java.util.List;

public class UserVipGoodsAdapter extends BaseQuickAdapter<VipGoodsBean, UserVipGoodsAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first entry counts as selected before any call to setSelectPosition.
     */
    private int selectPosition = 0;

    public UserVipGoodsAdapter(@Nullable List<VipGoodsBean> data) {
        super(data);

        mLayoutResId = R.layout.item_user_vip_good;
    }

    @Override
    protected void convert(ViewHolder holder, VipGoodsBean item) {
        // indexOf compares with equals and returns the first match, so two equal entries both get
        // the first one's index.
        int itemPosition = getData().indexOf(item);
        holder.bindData(item, itemPosition, selectPosition);
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        // A full refresh rebinds both the old and the new selected row.
        this.notifyDataSetChanged();
    }

    public VipGoodsBean getSelectItem(){
        return getItem(selectPosition);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.good_title)
        TextView goodTitle;
        @BindView(R.id.good_dec)
        TextView goodDec;
        @BindView(R.id.good_price)
        TextView goodPrice;
        @BindView(R.id.layout_bg)
        LinearLayout layoutBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bindData(VipGoodsBean data, int itemPosition, int selectPosition) {
            goodTitle.setText(data.getGoods_name());
            goodDec.setText(data.getGoods_describe());
            // INVISIBLE rather than GONE keeps the description's space, so rows with and without a
            // description keep the same height.
            goodDec.setVisibility(TextUtils.isEmpty(data.getGoods_describe()) ?
                    View.INVISIBLE : View.VISIBLE);
            goodPrice.setText(String.format("￥%s", data.getGoods_price()));
            layoutBg.setActivated(itemPosition == selectPosition);
        }
    }
}
