/*
 * Binds notice-center rows of several message types, picking each row's layout from the item's
 * type. Type 1 uses the system layout, while types 0, 2 and 3 share the like layout. Every row
 * gets the formatted time, the content and an unread dot. System rows add a title, and all other
 * rows show the sender's avatar, nickname, comment type and VIP marking.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.LikeMessageBean;
import com.prinelio.friendread.utils.DateUtils;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

/**
 * 消息中心通用的适配器
 *
 */
public class NoticeMessageAdapter extends BaseMultiItemQuickAdapter<BaseNoticeMessageBean, BaseViewHolder> {

    public NoticeMessageAdapter(List<BaseNoticeMessageBean> data) {
        super(data);
        addItemType(0, R.layout.item_message_my_like);
        addItemType(1, R.layout.item_message_base_system);
        addItemType(2, R.layout.item_message_my_like);
        addItemType(3, R.layout.item_message_my_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseNoticeMessageBean item) {
        helper.setText(R.id.tv_message_time, DateUtils.formatTime(item.getCreate_time()));
        helper.setText(R.id.tv_message_content, item.getMsg_content());
        // The dot is visible only when is_read equals the string "0"; null or any other value
        // hides it.
        helper.getView(R.id.btn_unread_flag).setVisibility("0".equals(item.getIs_read()) ? View.VISIBLE : View.GONE);
        if (1 == item.getMsg_type()) {
            helper.setText(R.id.tv_message_title, item.getMsg_title());
        } else {
            // Any item whose msg_type is not 1 must be a LikeMessageBean, or this cast throws
            // ClassCastException.
            LikeMessageBean bean = (LikeMessageBean) item;
            QMUIRadiusImageView imageView = helper.getView(R.id.iv_user_icon);
            ImageLoadUtils.loadUserIcon(bean.getUser_image(), imageView, imageView.getContext());
            helper.setText(R.id.tv_user_name, bean.getUser_nickname());
            helper.setText(R.id.tv_message_describe, bean.getComment_type());
            helper.setVisible(R.id.iv_user_icon_vip_flag, item.isVip());
            // VIP senders get the color_ffb300 border and everyone else a white one. Set both ways
            // because the view may be recycled.
            imageView.setBorderColor(item.isVip() ? imageView.getContext().getResources().getColor(R.color.color_ffb300) : imageView.getContext().getResources().getColor(R.color.white));
        }
    }
}
