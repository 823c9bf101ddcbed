/*
 * Shows one book in a search result list. setData casts the incoming item to BookInfoBean and
 * copies its cover, name, author, category, status name and introduction into views bound in the
 * constructor. The item count chip appears only when the bean has a count.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

public class BookInfoViewHolder extends BaseVHolder<MultiItemEntity> {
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

    public BookInfoViewHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }

    @Override
    public void setData(MultiItemEntity multiData, int i) {
        // The item must be a BookInfoBean; any other MultiItemEntity throws ClassCastException
        // here.
        BookInfoBean data = (BookInfoBean) multiData;
        ImageLoadUtils.loadBookCover(data.getBook_images(),ivBookIcon,ivBookIcon.getContext());
        tvBookName.setText(data.getBook_name());
        tvBookAuthor.setText(data.getBook_author());
        // TextUtils.isEmpty treats null and "" alike, so both hide the chip. Visibility is set in
        // both branches because the holder may be reused for a book that has a count.
        if (TextUtils.isEmpty(data.getBook_count())){
            tvBookContentNumber.setVisibility(View.GONE);
        }else{
            tvBookContentNumber.setVisibility(View.VISIBLE);
            tvBookContentNumber.setText(data.getBook_count());
        }
        tvBookContentType.setText(data.getBook_category());
        tvBookStatus.setText(data.getBookStatusName());
        tvBookDetails.setText(data.getBook_introduction());
    }

    /**
     * The layout's ids must match the nine fields this holder binds.
     */
    public static int getLayoutId(){
        return R.layout.item_search_result_bookinfo;
    }
}
