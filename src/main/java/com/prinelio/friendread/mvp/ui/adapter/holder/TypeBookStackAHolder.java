/*
 * Shows the first book of a book-stack section in a featured card (cover, name, author, category
 * and introduction) and the remaining books in a four-column grid below it. Taps on the card and
 * on grid items both go to OnBookListener with the section attached. An empty or null list blanks
 * the card and leaves the grid empty.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.DefaultAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.ui.adapter.BaseBookInfoAdapter;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.widget.NoScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TypeBookStackAHolder extends BaseTypeBookStackHolder {
    @BindView(R.id.iv_book_icon)
    ImageView ivBookIcon;
    @BindView(R.id.iv_flag_type_hear)
    ImageView ivFlagTypeHear;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_details)
    TextView tvBookDetails;
    @BindView(R.id.tv_book_author)
    TextView tvBookAuthor;
    @BindView(R.id.tv_book_content_type)
    QMUIRoundButton tvBookContentType;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.layout_book)
    ConstraintLayout layoutBook;


    public TypeBookStackAHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    @Override
    public void initBody(BookStackBean data, int position) {
        // For example, 5 books put book 0 in the card and books 1 to 4 in the grid, while a single
        // book leaves recommendBooks empty.
        List<BookInfoBean> bookInfoBeans = data.getBookInfoBeans();
        List<BookInfoBean> recommendBooks = new ArrayList<>();
        if (bookInfoBeans != null && bookInfoBeans.size() > 0) {
            BookInfoBean bookInfoBean = bookInfoBeans.get(0);
            ImageLoadUtils.loadBookCover(bookInfoBean.getBook_images(), ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(bookInfoBean.getBook_name());
            tvBookAuthor.setText(bookInfoBean.getBook_author());
            tvBookContentType.setText(bookInfoBean.getBook_category());
            tvBookDetails.setText(bookInfoBean.getBook_introduction());
            layoutBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBookListener != null)
                        onBookListener.onBookStackClick(bookInfoBeans.get(0), data);
                }
            });
            if (bookInfoBeans.size() > 1)
                recommendBooks.addAll(bookInfoBeans.subList(1, bookInfoBeans.size()));
        } else {
            // The blank branch resets every card view and removes the click listener. Without
            // this, a recycled holder would still show, and still open, the book from its previous
            // binding.
            ImageLoadUtils.loadBookCover(null, ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(null);
            tvBookAuthor.setText(null);
            tvBookContentType.setText(null);
            tvBookDetails.setText(null);
            layoutBook.setOnClickListener(null);
        }
        // The layout manager and adapter are rebuilt on each bind; in the empty case the grid gets
        // an empty list and shows nothing.
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(), 4, false));
        BaseBookInfoAdapter bookListAdapter = new BaseBookInfoAdapter(recommendBooks);
        rvData.setAdapter(bookListAdapter);
        // A grid tap reports the tapped book, not the featured one, together with the whole
        // section.
        bookListAdapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BookInfoBean>) (view, viewType, bookInfoBean, i) -> {
            if (onBookListener != null)
                onBookListener.onBookStackClick(bookInfoBean, data);
        });
    }


    public static int getLayoutId() {
        return R.layout.item_type_bookstack_a;
    }

}
