/*
 * Shows a ranked list of hot search keywords. DefaultAdapter inflates item_search_hot_text for
 * every row and wraps it in ViewHolder. The holder's setData writes the 1-based rank into a round
 * button and tints that button's background by rank. There is a single view type, and the only
 * data used is the strings in the list passed in.
 */
package com.prinelio.friendread.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.prinelio.friendread.R;

import java.util.List;

public class SearchHotkeyadapter extends DefaultAdapter<String> {

    public SearchHotkeyadapter(List<String> infos) {
        super(infos);
    }


    @Override
    public BaseHolder<String> getHolder(View v, int viewType) {
        return new SearchHotkeyadapter.ViewHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_search_hot_text;
    }

    static class ViewHolder extends BaseHolder<String> {
        @BindView(R.id.btn_search_text_position)
        QMUIRoundButton btnSearchTextPosition;
        @BindView(R.id.tv_search_text)
        TextView tvSearchText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(String data, int position) {
            // The rank is position plus one, so position 0 shows "1".
            btnSearchTextPosition.setText(String.format("%d", position + 1));
            tvSearchText.setText(data);
            // The cast requires the button's background to be a QMUIRoundButtonDrawable; otherwise
            // a ClassCastException is thrown while binding.
            QMUIRoundButtonDrawable roundButtonDrawable = (QMUIRoundButtonDrawable) btnSearchTextPosition.getBackground();
            // The first three positions each get their own color and every later position shares
            // one. For example, position 5 shows "6" with the shared color. Holders are recycled,
            // so every branch must set a color or a row would keep the tint of an earlier rank.
            switch (position) {
                case 0:
                    roundButtonDrawable.setColor(Color.parseColor("#FF01D9CD"));
                    break;
                case 1:
                    roundButtonDrawable.setColor(Color.parseColor("#FFA027"));
                    break;
                case 2:
                    roundButtonDrawable.setColor(Color.parseColor("#F8CF34"));
                    break;
                default:
                    roundButtonDrawable.setColor(Color.parseColor("#E3E3E3"));
                    break;
            }
            btnSearchTextPosition.setBackground(roundButtonDrawable);

        }

    }


}
