/*
 * Shows book search results, one row per BookInfoBean. convert hands each item to the nested
 * ViewHolder. The holder's setData loads the cover and fills title, author, category, status and
 * introduction, and setBookContentNumber shows the score only when the bean has one. ButterKnife
 * fills the holder's view fields in its constructor, before any setData call.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.List;

public class BookSearchAdapter extends BaseQuickAdapter<BookInfoBean, BookSearchAdapter.ViewHolder> {


    public BookSearchAdapter(@Nullable List<BookInfoBean> data) {
        super(data);
        // The layout is assigned after super(data), so every row inflates
        // item_search_result_bookinfo.
        this.mLayoutResId = R.layout.item_search_result_bookinfo;
    }

    @Override
    protected void convert(ViewHolder helper, BookInfoBean item) {
         // All binding is delegated to the holder, and the row position is not used.
         helper.setData(item);
    }


    static class ViewHolder  extends BaseViewHolder{
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.iv_flag_type_hear)
        ImageView ivFlagTypeHear;
        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.cv_h1)
        CardView cvH1;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_book_details)
        TextView tvBookDetails;
        @BindView(R.id.tv_book_author)
        TextView tvBookAuthor;
        @BindView(R.id.tv_book_content_type)
        QMUIRoundButton tvBookContentType;
        @BindView(R.id.tv_book_content_number)
        QMUIRoundButton tvBookContentNumber;
        @BindView(R.id.tv_book_status)
        QMUIRoundButton tvBookStatus;
        @BindView(R.id.layout_book)
        ConstraintLayout layoutBook;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(BookInfoBean item) {
            // Cover loading uses the icon view's own context, so the holder needs no separate
            // context.
            ImageLoadUtils.loadBookCover(item.getBook_images(), ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(item.getBook_name());
            tvBookAuthor.setText(item.getBook_author());
            setBookContentNumber(item);
            tvBookContentType.setText(item.getBook_category());
            tvBookStatus.setText(item.getBookStatusName());
            tvBookDetails.setText(item.getBook_introduction());
        }

        /**
         * A null or empty star value (TextUtils.isEmpty) hides the score view with GONE, so it
         * takes no space. Otherwise the view is made visible again, which matters because a
         * recycled holder may still be hidden from an earlier item. Example: "8.5" is shown as
         * "8.5" followed by a fixed unit suffix.
         */
        public void setBookContentNumber(BookInfoBean bookInfoBean) {
            if (TextUtils.isEmpty(bookInfoBean.getBook_star())){
                tvBookContentNumber.setVisibility(View.GONE);
            }else {
                tvBookContentNumber.setVisibility(View.VISIBLE);
                tvBookContentNumber.setText(bookInfoBean.getBook_star() + "分");
            }

        }
    }
}
