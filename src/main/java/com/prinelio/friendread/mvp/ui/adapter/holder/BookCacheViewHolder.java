/*
 * Holds one chapter row in the book cache menu sheet. convert shows the chapter title, always
 * hides the lock icon and paints the text in a fixed color. getItemLayout supplies the layout to
 * inflate for the row.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.DownloadItemBean;
import com.prinelio.friendread.dialog.BookCacheMenuSheet;

public class BookCacheViewHolder extends BookCacheMenuSheet.MenuSheetHolder<DownloadItemBean>{
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.cv_content)
    CardView cvContent;

    public BookCacheViewHolder(View view) {
        super(view);
        // Fills the three bound fields from this row view, so the layout must contain all three
        // ids.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void convert(DownloadItemBean data) {
        tvContent.setText(data.getTitle());
        ivLock.setVisibility(View.GONE);
        tvContent.setTextColor(Color.parseColor("#30E1D7"));
    }

    public static int getItemLayout(){
        return R.layout.item_cache_chapter_view;
    }
}
