/*
 * Shows search history keywords, one text row per string. DefaultAdapter asks for a layout id and
 * a holder, then hands each string to the holder's setData.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.prinelio.friendread.R;

import java.util.List;

/**
 * 搜索记录的关键词的适配器
 *
 */
public class SearchHistorykeyadapter extends DefaultAdapter<String> {


    public SearchHistorykeyadapter(List<String> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every row uses the same layout whatever the viewType.
        return R.layout.item_search_history_text;
    }

    static class ViewHolder extends BaseHolder<String> {
        @BindView(R.id.tv_text)
        TextView tvText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(String data, int position) {
            // Only the text is set; position is not used.
            this.tvText.setText(data);
        }
    }
}
