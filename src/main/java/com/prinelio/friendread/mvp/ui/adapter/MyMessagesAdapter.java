/*
 * Renders one row per message category. The icon is chosen from msg_type, and an unread count is
 * shown beside it. Only the icon and count views are written in convert, although the holder also
 * binds title, content and time views.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.MyMessage;

import java.util.List;

/**
 * 我的消息适配器
 *
 */

public class MyMessagesAdapter extends BaseQuickAdapter<MyMessage, MyMessagesAdapter.ViewHolder> {

    public MyMessagesAdapter(@Nullable List<MyMessage> data) {
        super(data);
        // Sets the inherited layout field, so each row is inflated from item_my_message.
        mLayoutResId = R.layout.item_my_message;
    }

    @Override
    protected void convert(ViewHolder helper, MyMessage item) {
        // Type 1 gets the system notice icon and type 2 the comment icon. Any other value falls
        // through to the like icon.
        switch (item.getMsg_type()) {
            case 1:
                helper.ivMessageIcon.setImageResource(R.mipmap.ic_system_notice);
                break;
            case 2:
                helper.ivMessageIcon.setImageResource(R.mipmap.ic_system_message_comment);
                break;
            default:
                helper.ivMessageIcon.setImageResource(R.mipmap.ic_system_messge_like);
                break;
        }
        // Counts below 100 show as they are, and anything larger is capped at 99. For example, 42
        // shows "42" and 150 shows "99".
        helper.tvUnreadNumber.setText(item.getCount() < 100 ? "" + item.getCount() : "99");
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_message_icon)
        com.qmuiteam.qmui.widget.QMUIRadiusImageView ivMessageIcon;
        @BindView(R.id.tv_unread_number)
        android.support.v7.widget.AppCompatTextView tvUnreadNumber;
        @BindView(R.id.tv_message_title)
        android.support.v7.widget.AppCompatTextView tvMessageTitle;
        @BindView(R.id.tv_message_content)
        android.support.v7.widget.AppCompatTextView tvMessageContent;
        @BindView(R.id.tv_message_time)
        android.support.v7.widget.AppCompatTextView tvMessageTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
