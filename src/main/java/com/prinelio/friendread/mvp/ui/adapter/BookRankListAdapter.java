/*
 * Shows a ranked list of books, one row per BookInfoBean. convert fills the cover, author,
 * category and introduction of each row. For the first three entries of the data list it prefixes
 * the title with a colored "TOP.n" tag, and getTextcolor picks that color by rank. Row views come
 * from the nested ViewHolder, which ButterKnife fills when the holder is built.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

public class BookRankListAdapter extends BaseQuickAdapter<BookInfoBean, BookRankListAdapter.ViewHolder> {

    public BookRankListAdapter(@Nullable List<BookInfoBean> data) {
        super(data);
        // The layout is set through the base class field after super(data), so every row inflates
        // item_book_rank_list.
        this.mLayoutResId = R.layout.item_book_rank_list;
    }

    @Override
    protected void convert(ViewHolder helper, BookInfoBean item) {

        ImageLoadUtils.loadBookCover(item.getBook_images(), helper.ivBookIcon, helper.ivBookIcon.getContext());

        helper.tvBookAuthor.setText(item.getBook_author());
        helper.tvBookContentType.setText(item.getBook_category());
        helper.tvBookDetails.setText(item.getBook_introduction());

        // The rank is the item's index in the adapter's data list, found with indexOf, so it
        // follows list order and not the holder's position.
        int indexOf = getData().indexOf(item);
        if (indexOf < 3) {
            // Example: index 0 and the name "Foo" give "TOP.1Foo". The span from 0 to 5 covers
            // exactly "TOP.1", the five characters of a one-digit rank.
            String s = "TOP." + (indexOf + 1) + item.getBook_name();
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(new ForegroundColorSpan(
                            getTextcolor(indexOf)),
                    0,
                    5,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.tvBookName.setText(spannableString);
        } else {
            helper.tvBookName.setText(item.getBook_name());
        }

    }

    /**
     * Returns an opaque ARGB color for rank index 0, 1 or 2. Any other index reuses the color of
     * index 2, although convert only calls this with indexes below 3.
     */
    private int getTextcolor(int indexOf) {
        switch (indexOf) {
            case 0:
                return Color.parseColor("#FFF8513A");
            case 1:
                return Color.parseColor("#FFFF8E12");
            case 2:
                return Color.parseColor("#FFFFB720");
            default:
                return Color.parseColor("#FFFFB720");
        }
    }

    static class ViewHolder  extends BaseViewHolder{
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.tv_book_name)
        TextView tvBookName;
        @BindView(R.id.tv_book_details)
        TextView tvBookDetails;
        @BindView(R.id.tv_book_author)
        TextView tvBookAuthor;
        @BindView(R.id.tv_book_content_type)
        QMUIRoundButton tvBookContentType;

        /**
         * ButterKnife.bind fills the annotated fields from view through the matching _ViewBinding
         * class, so the fields are ready as soon as the constructor returns.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
