/*
 * A full-screen dialog showing whether a payment succeeded, with a matching icon, title and help
 * tip. The success flag is fixed at construction and applied in onCreate once ButterKnife has
 * bound the views. It cannot be cancelled, so the OK button is the only way to close it.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.prinelio.friendread.R;

public class PayStatusTipDialog extends QMUIDialog {
    private boolean success;

    @BindView(R.id.iv_pay_status_icon)
    AppCompatImageView ivPayStatusIcon;
    @BindView(R.id.tv_pay_status_title)
    TextView tvPayStatusTitle;
    @BindView(R.id.tv_pay_status_tip)
    TextView tvPayStatusTip;

    public PayStatusTipDialog(Context context, boolean success) {
        super(context);
        this.success = success;
        setContentView(R.layout.dialog_layout_pay_status_tip);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come after super.onCreate and before initView, because initView writes to
        // the bound views.
        ButterKnife.bind(this);
        initView();
        // Back presses and outside touches no longer close it.
        this.setCancelable(false);
    }

    private void initView() {
        // true selects the success texts and icon; false selects the failure ones, which tell
        // users who did pay to contact support.
        if (success) {
            //支付成功
            ivPayStatusIcon.setImageResource(R.mipmap.ic_pay_status_success);
            tvPayStatusTitle.setText("支付成功");
            tvPayStatusTip.setText("若5分钟后您的会员未生效，可到帮助中心联系客服帮您解答");
        } else {
            //支付失败
            ivPayStatusIcon.setImageResource(R.mipmap.ic_pay_status_faild);
            tvPayStatusTitle.setText("支付失败");
            tvPayStatusTip.setText("若您完成了支付但收到此提示，可到帮助中心联系客服帮您解答");
        }
    }


    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        this.dismiss();
    }


}
