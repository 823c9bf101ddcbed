/*
 * Shows a seven-day sign-in streak as a row of seven cells, plus two lines of text: the days
 * signed so far and the days left before the gift. The list 1..7 is built once, and the adapter
 * colours each cell by comparing its day with currentDay. show(int) opens the dialog and then
 * refreshes that state. Opening comes first because the views are bound in onCreate, and onCreate
 * runs on the first show.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.prinelio.friendread.R;

import java.util.ArrayList;
import java.util.List;

public class SignInDialog extends QMUIDialog {
    @BindView(R.id.tv_remaining_days)
    TextView tvRemainingDays;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    BaseQuickAdapter<Integer, BaseViewHolder> adapter;
    @BindView(R.id.tv_signed_days)
    TextView tvSignedDays;

    /**
     * Days in a row already signed. Cells with a day less than or equal to this value are drawn as
     * checked.
     */
    private int currentDay = 1;//当前签到天数

    public SignInDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_layout_sigin_in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here, not in the constructor, means the views are null until the dialog has been
        // created.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Seven columns put the whole week on one row.
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 7));
        initAdapter();
        adapter.bindToRecyclerView(rvContent);
        // For the default day 1 this shows 6 days left (7 - 1), and 0 when currentDay is 7.
        tvRemainingDays.setText(String.format("距离获取神秘礼物还有%d天", 7 - currentDay));
        tvSignedDays.setText(String.format("你已经连续签到%d天",currentDay));
    }

    private void refreshData(int day){
        currentDay = day;
        tvRemainingDays.setText(String.format("距离获取神秘礼物还有%d天", 7 - currentDay));
        tvSignedDays.setText(String.format("你已经连续签到%d天",currentDay));

        // Rebinding every cell is needed because the checked state and line colours of each cell
        // depend on currentDay, not on the cell's own data.
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        //一周七天
        List<Integer> integerList = new ArrayList<>(7);
        for (int i = 1; i < 8; i++) {
            integerList.add(i);
        }
        adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_sign_days, integerList) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                //设置天数
                helper.setText(R.id.tv_day, item + "");
                //修改左右icon颜色
                if (item<=currentDay) {
                    // Example with currentDay 3: days 1 to 3 are checked and days 4 to 7 are grey.
                    // Only day 3 gets a grey right-hand line, which marks where the streak ends.
                    helper.setImageResource(R.id.btn_check, R.mipmap.ic_book_checked);
                    helper.setBackgroundColor(R.id.line_left, SignInDialog.this.getContext().getResources().getColor(R.color.red_dc5748));
                    helper.setBackgroundColor(R.id.line_right, SignInDialog.this.getContext().getResources().getColor(item == currentDay ? R.color.gray_eb : R.color.red_dc5748));
                    helper.setTextColor(R.id.tv_day,SignInDialog.this.getContext().getResources().getColor(R.color.normal_text_color_333));
                } else {
                    helper.setImageResource(R.id.btn_check, R.drawable.ic_un_sign);
                    helper.setBackgroundColor(R.id.line_left, SignInDialog.this.getContext().getResources().getColor(R.color.gray_eb));
                    helper.setBackgroundColor(R.id.line_right, SignInDialog.this.getContext().getResources().getColor(R.color.gray_eb));
                    helper.setTextColor(R.id.tv_day,SignInDialog.this.getContext().getResources().getColor(R.color.normal_text_color_999));
                }
                // Applied after the branches above, so the last day always shows the gift icon
                // whether or not it is signed, and it has no right-hand line.
                if (item == 7) {
                    helper.setImageResource(R.id.btn_check, R.mipmap.ic_gift);
                    helper.setVisible(R.id.line_right,false);
                }
            }
        };
    }

    public void show(int curDay){
        // Must come before refreshData, because the first show() runs onCreate, and onCreate binds
        // the text and list views that refreshData writes to.
        show();
        refreshData(curDay);
    }
}
