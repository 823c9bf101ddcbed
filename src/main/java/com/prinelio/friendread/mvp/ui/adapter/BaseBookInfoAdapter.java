/*
 * Binds BookInfoBean items into one layout chosen at construction, defaulting to the bookstack
 * grid cell. Subclasses reuse BookHolder, which binds only the views its layout contains, so one
 * holder serves several layouts; they change the look by overriding getLayoutId or getHolder.
 * replaceData swaps the whole list and redraws.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Book cells (cover, name, author, intro where the layout has them) in a grid or list.
 */
public class BaseBookInfoAdapter extends DefaultAdapter<BookInfoBean> {

    /**
     * Returned for every view type, so this class alone shows one kind of cell.
     */
    private final int layoutId;

    public BaseBookInfoAdapter(List<BookInfoBean> infos) {
        this(infos, R.layout.item_type_bookstack_g2_bookinfo);
    }

    public BaseBookInfoAdapter(List<BookInfoBean> infos, @LayoutRes int layoutId) {
        super(infos);
        this.layoutId = layoutId;
    }

    public void replaceData(List<BookInfoBean> data) {
        // Copying first keeps the new items even when data is the same list object as mInfos,
        // which clear() would otherwise empty before addAll.
        List<BookInfoBean> copy = new ArrayList<>(data);
        mInfos.clear();
        mInfos.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseHolder<BookInfoBean> getHolder(@NonNull View v, int viewType) {
        return new BookHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutId;
    }

    protected static class BookHolder extends BaseHolder<BookInfoBean> {
        ImageView ivBookIcon;
        TextView tvBookName, tvBookAuthor, tvBookDetails;

        protected BookHolder(View itemView) {
            super(itemView);
            // Ids absent from the layout give null here, and setData skips those views.
            ivBookIcon = itemView.findViewById(R.id.iv_book_icon);
            tvBookName = itemView.findViewById(R.id.tv_book_name);
            tvBookAuthor = itemView.findViewById(R.id.tv_book_author);
            tvBookDetails = itemView.findViewById(R.id.tv_book_details);
        }

        @Override
        public void setData(@NonNull BookInfoBean data, int position) {
            if (ivBookIcon != null) ImageLoadUtils.loadBookCover(data.getBook_images(), ivBookIcon, ivBookIcon.getContext());
            if (tvBookName != null) tvBookName.setText(data.getBook_name());
            if (tvBookAuthor != null) tvBookAuthor.setText(data.getBook_author());
            if (tvBookDetails != null) tvBookDetails.setText(data.getBook_introduction());
        }
    }
}
