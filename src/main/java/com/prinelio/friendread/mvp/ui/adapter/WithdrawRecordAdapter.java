/*
 * Shows a list of withdrawal records through BaseQuickAdapter. The adapter builds a
 * WithdrawRecordViewHolder for each row and calls convert to fill it from one WithdrawRecordBean.
 * The holder's fields are bound by ButterKnife in its constructor, so convert can write to them
 * directly.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.widget.CommonShapeButton;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordBean,WithdrawRecordAdapter.WithdrawRecordViewHolder> {
    public WithdrawRecordAdapter(@Nullable List<WithdrawRecordBean> data) {
        super(data);
        // Every row inflates this layout, so it must hold every id the holder binds, or building
        // the holder fails.
        mLayoutResId = R.layout.item_withraw_records;
    }

    @Override
    protected void convert(WithdrawRecordViewHolder holder, WithdrawRecordBean item) {
        holder.tvTime.setText(item.getCreate_time());
        holder.tvStatus.setText(item.getOrder_status_name());
        // Holders are reused, so visibility is set in both branches: a record with status 2 shows
        // the result button and any other status hides it.
        holder.btnResult.setVisibility(item.getOrder_status()==2 ? View.VISIBLE : View.GONE);
        // Registers the button as a child view, so taps go to the adapter's item-child click
        // listener rather than the row click.
        holder.addOnClickListener(R.id.btn_result);
        // order_type 1 picks the first icon here and the first label below; 0, 2 or any other
        // value picks the second pair.
        holder.ivTypeIcon.setImageResource(item.getOrder_type()==1 ? R.mipmap.ic_withdraw_records_weixin : R.mipmap.ic_withdraw_records_alipay);
        holder.tvWithdrawNumber.setText(item.getOrder_money()+"元");
        holder.tvContent.setText(item.getOrder_type()==1 ? "提现到微信零钱" : "提现到支付宝账号");
    }

    static class WithdrawRecordViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_type_icon)
        AppCompatImageView ivTypeIcon;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;
        @BindView(R.id.tv_withdraw_number)
        AppCompatTextView tvWithdrawNumber;
        @BindView(R.id.btn_result)
        CommonShapeButton btnResult;

        WithdrawRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
