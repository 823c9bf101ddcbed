package com.prinelio.friendread.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.FriendBean;

import java.util.ArrayList;

/**
 * Friend list: one row per invited friend with the nickname and the day the friend joined.
 */
public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> {

    public FriendAdapter() {
        super(R.layout.item_friend, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        helper.setText(R.id.tv_friend_name, item.getUser_nick())
                .setText(R.id.tv_friend_time, item.getCreate_time());
    }
}
