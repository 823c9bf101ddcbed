/*
 * Shows the details of one withdrawal record, which arrives as a parcelable under the "bean_data"
 * intent extra. If the extra is missing, the screen finishes at once. Otherwise bindWithdrawRecord
 * fills the status, amount, payout channel and account views. The order status picks one of two
 * layouts. Statuses 2 and 3 colour the second-step line and icon, show the update time and hide
 * the service tip. Every other status shows the expected time and the tip. The loading hooks are
 * empty, messages go to a snackbar, and both killMyself and the confirm button simply finish the
 * activity.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.R;
import com.prinelio.friendread.di.component.DaggerWithdrawInfoComponent;
import com.prinelio.friendread.bean.WithdrawRecordBean;
import com.prinelio.friendread.mvp.contract.WithdrawInfoContract;
import com.prinelio.friendread.mvp.presenter.MyWalletWithdrawInfoPresenter;
import com.prinelio.friendread.utils.DateUtils;

@Route(path = "/tingshuo/activity/user_wallet_withdraw_info", extras = 1)
public class MyWalletWithdrawInfoActivity extends BaseActivity<MyWalletWithdrawInfoPresenter> implements WithdrawInfoContract.MyWalletWithdrawInfoModel {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.line_step_2)
    View lineStep2;
    @BindView(R.id.iv_icon_setp_2)
    AppCompatImageView ivIconSetp2;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.tv_status_time)
    AppCompatTextView tvStatusTime;
    @BindView(R.id.tv_withdraw_money)
    AppCompatTextView tvWithdrawMoney;
    @BindView(R.id.tv_withdraw_type)
    AppCompatTextView tvWithdrawType;
    @BindView(R.id.tv_withdraw_account)
    AppCompatTextView tvWithdrawAccount;
    @BindView(R.id.tv_serve_tip)
    AppCompatTextView tvServeTip;

    /**
     * Set in initData and kept for the life of the activity. It is non-null whenever
     * bindWithdrawRecord has run.
     */
    private WithdrawRecordBean withdrawRecord;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet_withdraw_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        toolbarTitle.setText("我要提现");

        // getParcelableExtra yields null when the extra was never put on the intent, which the
        // check below relies on.
        withdrawRecord = getIntent().getParcelableExtra("bean_data");
        if (null == withdrawRecord) {
            // The return after killMyself matters. finish does not stop this method, so without it
            // bindWithdrawRecord would dereference null.
            killMyself();
            return;
        }

        bindWithdrawRecord(withdrawRecord);
    }

    private void bindWithdrawRecord(WithdrawRecordBean bean) {

        tvStatus.setText(bean.getOrder_status_name());
        // The amount is string-concatenated with the yuan character, so it shows exactly as the
        // getter's value prints, followed by 元.
        tvWithdrawMoney.setText(bean.getOrder_money() + "元");
        tvWithdrawAccount.setText(bean.getOrder_account());
        // Only order_type 1 shows WeChat. Any other value, including 0 or unknown codes, falls
        // through to Alipay.
        tvWithdrawType.setText(bean.getOrder_type() == 1 ? "微信" : "支付宝");

        // Statuses 2 and 3 share one branch. Here the step line is recoloured and the time shown
        // is update_time rather than expect_time.
        if (bean.getOrder_status() == 2 || bean.getOrder_status() == 3) {
            lineStep2.setBackgroundResource(R.color.blue_00cec3);
            tvStatusTime.setText(DateUtils.formatTime(bean.getUpdate_time()));
            tvServeTip.setVisibility(View.GONE);
            // Drawable.setTint exists only from API 21. Older devices skip it and keep the icon's
            // own colour, while the line colour still changes.
            if (Build.VERSION.SDK_INT >= 21) {  // 21表示5.0
                ivIconSetp2.getDrawable().setTint(Color.parseColor("#00CEC3"));
            }
        } else {
            // Every status other than 2 or 3, including unrecognised codes, lands here and shows
            // the expected completion time with the tip visible.
            tvStatusTime.setText(DateUtils.formatTime(bean.getExpect_time()));
            tvServeTip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of reaching ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.btn_know)
    public void onViewClicked() {
        finish();
    }
}
