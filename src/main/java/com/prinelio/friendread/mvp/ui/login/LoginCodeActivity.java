/*
 * Shows the SMS code step for a phone number and submits the code through LoginPresenter. initData
 * reads the intent extras, then either resumes the presenter's countdown or resets the resend
 * button. The presenter reports each tick through updateCountdown and the end through
 * resetSmsButton, and both keep countdownSeconds current. The resend tap and finish both read that
 * value. The login button takes one of two paths: a plain login with phone and code, or a bind
 * request whose map merges the passed fields with the phone and code, shown under a loading
 * dialog.
 */
package com.prinelio.friendread.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.LoginActivityComponent;
import com.prinelio.friendread.mvp.contract.LoginContract;
import com.prinelio.friendread.mvp.presenter.LoginPresenter;

import java.util.HashMap;

/**
 * SMS code entry for the phone the phone screen passed ("k_phone"). It continues that screen's
 * countdown ("k_code_time") and hands the seconds left back when it closes. In bind mode
 * ("k_bind_phone") the third-party fields ("k_params") go to the server with the phone and code.
 */
@Route(path = "/tingshuo/activity/login_code")
public class LoginCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    TextView toolbarTitle;
    TextView tvPhone;
    EditText etCode;
    TextView btnResend;

    private String phone;
    private long countdownSeconds;
    private boolean isBindPhone;
    private HashMap<String, String> bindParams;
    private QMUITipDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This injection sets mPresenter, which initData and the click handlers call.
        LoginActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle = findViewById(R.id.toolbar_title);
        tvPhone = findViewById(R.id.tv_phone);
        etCode = findViewById(R.id.et_input_code);
        btnResend = findViewById(R.id.tv_send_code);
        phone = getIntent().getStringExtra("k_phone");
        isBindPhone = getIntent().getBooleanExtra("k_bind_phone", false);
        if (isBindPhone) {
            toolbarTitle.setText("绑定手机号");
            // Read only in bind mode; login copies this map instead of changing it.
            bindParams = (HashMap<String, String>) getIntent().getSerializableExtra("k_params");
        }
        tvPhone.setText(phone);
        long codeTime = getIntent().getLongExtra("k_code_time", 0);
        // Only a count above 1 restarts the countdown, so 0 (the default) and 1 both leave the
        // button ready to send.
        if (codeTime > 1) {
            mPresenter.startCountdown((int) codeTime);
        } else {
            resetSmsButton();
        }
        btnResend.setOnClickListener(v -> {
            // While the countdown runs, countdownSeconds is above 0, so taps are ignored until
            // resetSmsButton sets it to 0.
            if (countdownSeconds <= 0) {
                mPresenter.sendSmsCode(phone);
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    private void login() {
        String code = etCode.getText().toString();
        // Outside bind mode the phone and code go to the presenter as typed; only the bind path
        // checks for an empty code here.
        if (!isBindPhone) {
            mPresenter.login(phone, code, false);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ArmsUtils.snackbarText("验证码不能为空");
            return;
        }
        // The copy keeps the intent's map unchanged, and the two puts replace any "mobile" or
        // "sms_code" already in it.
        HashMap<String, String> userMap = new HashMap<>(bindParams);
        userMap.put("mobile", phone);
        userMap.put("sms_code", code);
        // The loading dialog appears only on the bind path, before the request goes out.
        showLoading();
        mPresenter.loginWithUserMap(userMap);
    }

    @Override
    public void updateCountdown(long seconds) {
        countdownSeconds = seconds;
        // For example, 42 seconds left shows "获取验证码(42)".
        btnResend.setText(String.format("获取验证码(%d)", seconds));
    }

    @Override
    public void resetSmsButton() {
        countdownSeconds = 0;
        btnResend.setText(R.string.text_get_sms);
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and reused on later calls.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog was made or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /**
     * The phone screen (request code 100) resumes its countdown from the seconds left here.
     */
    @Override
    public void finish() {
        // Every close returns RESULT_OK, and after resetSmsButton the count sent back is 0.
        setResult(RESULT_OK, new Intent().putExtra("k_code_time", countdownSeconds));
        super.finish();
    }
}
