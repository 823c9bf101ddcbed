/*
 * Lists coin transactions with BaseQuickAdapter. Every row uses one layout, and convert hands each
 * TradingRecordBean to the holder. The holder shows the description, the formatted update time and
 * the signed coin change.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.TradingRecordBean;
import com.prinelio.friendread.utils.DateUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 交易流水
 * </pre>
 */
public class TradingRecordAdapter extends BaseQuickAdapter<TradingRecordBean, TradingRecordAdapter.MBaseViewHolder> {
    public TradingRecordAdapter(@Nullable List<TradingRecordBean> data) {
        super(data);
        // The single-argument super constructor leaves the layout unset, so it is assigned here,
        // and every row inflates it.
        mLayoutResId = R.layout.item_trading_record_type_recharge;
    }

    @Override
    protected void convert(MBaseViewHolder holder, TradingRecordBean item) {
        holder.bindData(item);
    }

    static class MBaseViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_gain_coin)
        TextView tvGainCoin;

        public MBaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(TradingRecordBean data) {
            tvName.setText(data.getFinance_content());
            tvTime.setText(DateUtils.formatDate(data.getUpdate_time()));
            // The change is after minus before. Before 100 and after 150 give 50, shown as "50",
            // two spaces and the coin suffix; before 200 and after 180 give -20.
            long gainCoin = data.getFinance_after() - data.getFinance_before();
            tvGainCoin.setText(gainCoin + "  金币");
            // Only a positive change gets the first color; zero and negative changes share the
            // second.
            tvGainCoin.setTextColor(Color.parseColor(gainCoin > 0 ? "#00CEC3" : "#E16F57"));
        }
    }
}
