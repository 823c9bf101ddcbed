/*
 * Binds each BookCommentBean into item_book_comment, and the same cell serves both comments and
 * replies. The caller supplies the list and handles the two child clicks through the adapter's
 * child-click listener.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.utils.DateUtils;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.widget.StarBar;

import java.util.List;

/**
 * Book comments (or replies): user, score, text, time, praise and reply counts. Praise
 * (tv_praise) and reply (tv_comment) are child clicks.
 */
public class CommentsAdapter extends BaseQuickAdapter<BookCommentBean, BaseViewHolder> {

    public CommentsAdapter(@Nullable List<BookCommentBean> data) {
        super(R.layout.item_book_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCommentBean item) {
        ImageView icon = helper.getView(R.id.iv_user_icon);
        ImageLoadUtils.loadUserIcon(item.getUser_image(), icon, icon.getContext());
        helper.setText(R.id.tv_user_name, item.getUserNick())
              .setText(R.id.tv_comment_content, item.getComment_content())
              .setText(R.id.tv_commit_time, DateUtils.formatTime(item.getCreateTime()))
              .setText(R.id.tv_comment, String.valueOf(item.getReplyCount()))
              .setText(R.id.tv_praise, String.valueOf(item.getFabulousCount()))
              .setTextColor(R.id.tv_praise, item.getIs_fabulous() == 1 ? 0xFFDC5748 : 0xFF999999)
              .setVisible(R.id.iv_user_icon_vip_flag, item.isVip())
              .addOnClickListener(R.id.tv_comment, R.id.tv_praise);
        StarBar star = helper.getView(R.id.sb_score_star);
        // The star bar is display only; touching it does not change the score.
        star.setOnTouch(false);
        // Replies carry no score.
        helper.setVisible(R.id.sb_score_star, !TextUtils.isEmpty(item.getBook_score()));
        // The score is halved for the bar: "8" gives 4.0 stars and "7" gives 3.5. A non-numeric
        // score makes parseFloat throw.
        if (!TextUtils.isEmpty(item.getBook_score())) star.setStarMark(Float.parseFloat(item.getBook_score()) / 2);
    }
}
