/*
 * Password-change screen for the phone passed in the intent; it closes immediately if no phone is
 * given. It shows the phone masked and sends the entered code and new password to the presenter's
 * register call. A tap on send-code disables that view and asks the presenter for a code. The
 * presenter then reports each tick through onCodeCountdown and re-enables the view through
 * onCodeCountdownFinish. Success closes the screen.
 */
package com.prinelio.friendread.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.RegisterActivityComponent;
import com.prinelio.friendread.mvp.contract.RegisterContract;
import com.prinelio.friendread.mvp.presenter.RegisterPresenter;
import com.prinelio.friendread.utils.FastClickUtil;

@Route(path = "/tingshuo/activity/register")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.RegisterView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.et_input_code)
    AppCompatEditText etInputCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_input_password)
    TextInputEditText etInputPassword;
    @BindView(R.id.btn_login)
    QMUIRoundButton btnLogin;
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    /**
     * Required intent extra; every presenter call uses it.
     */
    private String phone;

    private QMUITipDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RegisterActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("k_phone");
        if (TextUtils.isEmpty(phone)) {
            // A missing or empty phone closes the screen, and the return skips the masking.
            finish();
            return;
        }
        showMaskedPhone();
    }

    private void showMaskedPhone() {
        // The title is set on every open, even when the phone is too short to mask.
        toolbarTitle.setText("修改密码");
        // Example: "12345678901" (11 chars) gives "123" + "****" + "8901". Phones of 10 characters
        // or fewer are not shown at all.
        if (!TextUtils.isEmpty(phone) && phone.length() > 10) {
            String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7);
            tvPhone.setText(maskedPhone);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Safe to call before showLoading, since the null check skips dismissing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick({R.id.btn_login, R.id.tv_send_code})
    public void onViewClicked(View view) {
        // Extra guard on top of the binding's debouncing; a tap the utility flags as fast is
        // ignored.
        if (FastClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_login:
                // The keyboard is hidden before the request starts.
                DeviceUtils.hideSoftKeyboard(this, getCurrentFocus());
                mPresenter.register(phone, etInputCode.getText().toString(), etInputPassword.getText().toString());
                break;

            case R.id.tv_send_code:
                // Stays unclickable until onCodeCountdownFinish re-enables it.
                tvSendCode.setClickable(false);
                mPresenter.sendSmsCode(phone, true);
                break;
        }
    }

    @Override
    public void finish() {
        // Dismissed and dropped before finishing, so a later showLoading would build a new dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.finish();
    }

    @Override
    public void onCodeCountdownFinish() {
        tvSendCode.setClickable(true);
        tvSendCode.setText("获取验证码");
    }

    @Override
    public void onCodeCountdown(Long time) {
        // Values below 2 count as finished: 1 resets the label and re-enables the view, while 5
        // shows "获取验证码(5)".
        if (time < 2) {
            onCodeCountdownFinish();
        } else {
            tvSendCode.setText("获取验证码(" + time + ")");
        }
    }

    @Override
    public void onRegisterSuccess() {
        // Success only closes the screen; there is no further navigation here.
        finish();
    }

}
