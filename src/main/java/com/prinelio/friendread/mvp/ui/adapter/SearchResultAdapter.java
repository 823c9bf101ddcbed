/*
 * Lists search output that mixes keyword suggestions (BookSearchSmartTipBean) and books.
 * getItemViewType sorts each entry into one of two types, getLayoutId picks the layout for that
 * type, and getHolder builds the matching holder. Suggestion holders receive the current keyword
 * for highlighting. The isSearchResult flag is fixed at construction and decides whether book rows
 * show the book count or the star rating.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookSearchSmartTipBean;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.KeywordHighlighter;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultAdapter extends DefaultAdapter<Object> {
    /**
     * getItemViewType returns these ids, and getHolder and getLayoutId check them again, so all
     * three methods must agree.
     */
    private final int TYPE_SMART_WORD = 1, TYPE_BOOK_INFO = 2;
    /**
     * Read only when a suggestion holder is created, so setKeyWord affects holders built
     * afterwards; holders already made keep the keyword they were given.
     */
    private String keyWord;
    private boolean isSearchResult = false;

    /**
     * Leaves isSearchResult false, so book rows show the star rating.
     */
    public SearchResultAdapter(List infos) {
        super(infos);
    }

    public SearchResultAdapter(List<Object> infos, boolean isSearchResult) {
        super(infos);
        this.isSearchResult = isSearchResult;
    }


    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        // Any type other than TYPE_BOOK_INFO gets the suggestion holder.
        if (TYPE_BOOK_INFO == viewType) {
            if (isSearchResult) {
                return new SearchBookInfoViewHolder(v);
            } else {
                return new BookInfoViewHolder(v);
            }
        } else {
            return new SmartWordViewHolder(v, keyWord);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getInfos().get(position);
        // Every entry that is not a suggestion bean is treated as a book, and its holder later
        // receives it as a BookInfoBean.
        if (o instanceof BookSearchSmartTipBean) {
            return TYPE_SMART_WORD;
        }
        return TYPE_BOOK_INFO;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (TYPE_BOOK_INFO == viewType) {
            return R.layout.item_search_result_bookinfo;
        }
        return R.layout.item_search_keyword_smart_tip;
    }

    /**
     * Book row that shows the book count in place of the star rating. It never hides that button,
     * and each adapter builds only one kind of book holder, so no recycled row reaches it hidden.
     */
    static class SearchBookInfoViewHolder extends BookInfoViewHolder {
        SearchBookInfoViewHolder(View view) {
            super(view);
        }

        @Override
        public void setBookContentNumber(BookInfoBean data) {
            tvBookContentNumber.setText(data.getBook_count());
        }
    }

    static class BookInfoViewHolder extends BaseHolder<BookInfoBean> {
        @BindView(R.id.iv_book_icon)
        ImageView ivBookIcon;
        @BindView(R.id.iv_flag_type_hear)
        ImageView ivFlagTypeHear;
        @BindView(R.id.iv_new)
        ImageView ivNew;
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

        BookInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(BookInfoBean data, int position) {
            ImageLoadUtils.loadBookCover(data.getBook_images(), ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(data.getBook_name());
            tvBookAuthor.setText(data.getBook_author());
            // SearchBookInfoViewHolder overrides this step to show the book count instead.
            setBookContentNumber(data);
            tvBookContentType.setText(data.getBook_category());
            tvBookStatus.setText(data.getBookStatusName());
            tvBookDetails.setText(data.getBook_introduction());
        }

        public void setBookContentNumber(BookInfoBean data) {
            // A null or empty rating hides the button, while a rating of "4.5" shows "4.5" plus a
            // unit suffix. VISIBLE is set again because a recycled row may have been hidden for an
            // earlier book.
            if (TextUtils.isEmpty(data.getBook_star())) {
                tvBookContentNumber.setVisibility(View.GONE);
            } else {
                tvBookContentNumber.setVisibility(View.VISIBLE);
                tvBookContentNumber.setText(data.getBook_star() + "分");
            }
        }
    }

    static class SmartWordViewHolder extends BaseHolder<BookSearchSmartTipBean> {
        TextView tvText;
        String keyword;

        SmartWordViewHolder(View view, String keyword) {
            super(view);
            this.keyword = keyword;
            // This holder looks up its view directly instead of through ButterKnife.
            tvText = view.findViewById(R.id.tv_text);
        }

        @Override
        public void setData(BookSearchSmartTipBean data, int position) {
            // The plain text is set first so the row is filled even when no highlighting applies.
            // When both the text and the keyword are non-empty, it is replaced by a copy with the
            // keyword colored.
            tvText.setText(data.toString());
            if (!TextUtils.isEmpty(data.toString()) && !TextUtils.isEmpty(keyword)) {
                CharSequence charSequence = KeywordHighlighter.highlightKeyword(
                        tvText.getContext().getResources().getColor(R.color.red_dc5748), data.toString(), keyword);
                tvText.setText(charSequence);
            }
        }
    }


}
