/*
 * Fills a book stack section: the first book appears in a large header card and the remaining
 * books in a two-column grid below it. The base class fills the section title and action label
 * before initBody runs. initBody then builds a fresh grid adapter from the leftover books. The
 * card and every grid cell report taps through the shared OnBookListener, together with the
 * section bean.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.DefaultAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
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

public class TypeBookStackA1Holder extends BaseTypeBookStackHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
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
    @BindView(R.id.layout_book)
    ConstraintLayout layoutBook;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    public TypeBookStackA1Holder(View view, OnBookListener onBookListener) {
        super(view,onBookListener);
    }

    @Override
    protected void initBody(BookStackBean data, int position) {
        List<BookInfoBean> books = data.getBookInfoBeans();
        List<BookInfoBean> bodyBooks = new ArrayList<>();
        // A null or empty list clears the card, and the grid stays empty.
        if (books!=null && books.size()>0){
            //设置数据
            BookInfoBean headBook = books.get(0);
            ImageLoadUtils.loadBookCover(headBook.getBook_images(),ivBookIcon,ivBookIcon.getContext());
            tvBookName.setText(headBook.getBook_name());
            tvBookAuthor.setText(headBook.getBook_author());
            tvBookContentType.setText(headBook.getBook_category());
            tvBookDetails.setText(headBook.getBook_introduction());
            layoutBook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBookListener!=null){
                        // The click reads the first book of the list captured at this bind; each
                        // bind replaces the earlier listener.
                        onBookListener.onBookStackClick(books.get(0),data);
                    }
                }
            });
            // For example, five books put book 0 in the card and books 1 to 4 in the grid. A
            // single book leaves the grid empty.
            if (books.size()>1){
                bodyBooks.addAll(books.subList(1,books.size()));
            }
        } else {
            ImageLoadUtils.loadBookCover(null, ivBookIcon, ivBookIcon.getContext());
            tvBookName.setText(null);
            tvBookAuthor.setText(null);
            tvBookContentType.setText(null);
            tvBookDetails.setText(null);
            layoutBook.setOnClickListener(null);
        }
        // The layout manager is replaced on every bind, with two columns to match the decoration's
        // span count.
        rvData.setLayoutManager(new NoScrollGridLayoutManager(rvData.getContext(),2,false));
        // Decorations pile up on a RecyclerView, so this guard adds the spacing only once per
        // holder; without it each rebind would widen the gaps. The dp_15 dimension comes back in
        // pixels and is truncated to an int.
        if (rvData.getItemDecorationCount()<1){
            rvData.addItemDecoration(new GridSpacingItemDecoration(2,(int) rvData.getContext().getResources().getDimension(R.dimen.dp_15),true));
        }
        // A new adapter on each bind makes the grid show exactly this section's leftover books.
        BaseBookInfoAdapter adapter = new BaseBookInfoAdapter(bodyBooks,R.layout.item_type_bookstack_g2_bookinfo);
        rvData.setAdapter(adapter);
        // The lambda receives the tapped book as data1 and sends it with the section bean, so the
        // listener can tell which section the tap came from.
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<BookInfoBean>) (view, viewType, data1, position1) -> {
            if (onBookListener!=null){
                onBookListener.onBookStackClick(data1,data);
            }
        });
    }

    public static int getLayoutId(){
        return R.layout.item_type_bookstack_a1;
    }
}
