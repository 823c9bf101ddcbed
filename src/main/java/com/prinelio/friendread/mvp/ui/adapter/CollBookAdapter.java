/*
 * Fills each shelf cell from a CollBookBean, starting from an empty list that the caller fills
 * later; convert decides for each position between a real book and the add cell.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.ArrayList;

/**
 * Shelf grid: one cell per book with its cover, name and an "updated" badge. A null item is the
 * trailing "add book" cell.
 */
public class CollBookAdapter extends BaseQuickAdapter<CollBookBean, BaseViewHolder> {

    public CollBookAdapter() {
        super(R.layout.item_coll_book, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CollBookBean item) {
        ImageView cover = helper.getView(R.id.iv_book_cover);
        if (item == null) {
            // Clears any cover load still attached to this recycled view, so a late book image
            // cannot replace the add icon.
            Glide.with(cover).clear(cover);
            cover.setImageResource(R.mipmap.ic_image_add);
            helper.setText(R.id.tv_book_name, "添加书籍").setVisible(R.id.tv_book_renew, false);
            return;
        }
        ImageLoadUtils.loadBookCover(item.getBook_images(), cover, cover.getContext());
        // The badge shows only when is_renew is exactly 1; any other value hides it.
        helper.setText(R.id.tv_book_name, item.getBook_name())
                .setVisible(R.id.tv_book_renew, item.getIs_renew() == 1);
    }
}
