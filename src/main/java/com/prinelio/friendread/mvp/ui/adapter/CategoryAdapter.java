package com.prinelio.friendread.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookChapterBean;

import java.util.ArrayList;

/**
 * Chapter catalog rows: the title, a lock mark on rows from the first locked position on, and the
 * current chapter highlighted. Positions are list positions, as in ReaderAdapter.
 */
public class CategoryAdapter extends BaseQuickAdapter<BookChapterBean, BaseViewHolder> {

    /** Zero or less locks nothing. */
    private int startLockPosition;
    private int currentSection = -1;

    public CategoryAdapter() {
        super(R.layout.item_cache_chapter_view, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BookChapterBean item) {
        int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_content, item.getTitle())
                .setTextColor(R.id.tv_content, position == currentSection ? Color.parseColor("#30E1D7") : Color.parseColor("#333333"))
                .setImageResource(R.id.iv_lock, android.R.drawable.ic_lock_lock)
                .setVisible(R.id.iv_lock, startLockPosition > 0 && position >= startLockPosition);
    }

    public void setStartLockPosition(int startLockPosition) {
        this.startLockPosition = startLockPosition;
        notifyDataSetChanged();
    }

    public int getCurrentSection() {
        return currentSection;
    }

    public void setCurrentSection(int currentSection) {
        this.currentSection = currentSection;
        notifyDataSetChanged();
    }
}
