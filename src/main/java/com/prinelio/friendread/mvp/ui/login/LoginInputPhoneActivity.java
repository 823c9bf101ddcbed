/*
 * Phone-number screen: the user enters a phone number to request an SMS code, or picks password,
 * QQ or WeChat login. When the intent's bind flag is set, the same screen binds a phone instead,
 * hiding the other login types and passing on the bind parameters. The presenter drives the
 * countdown through updateCountdown and resetSmsButton, and countdownSeconds decides whether the
 * send button requests a code or opens the code-input screen. That screen is started with request
 * code 100 and returns its remaining seconds, which restart the countdown here. Every activity
 * result is also forwarded to UMShareAPI so third-party logins can finish.
 */
package com.prinelio.friendread.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.LoginActivityComponent;
import com.prinelio.friendread.mvp.contract.LoginContract;
import com.prinelio.friendread.mvp.presenter.LoginPresenter;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.TSUrlSpan;

import java.util.HashMap;

/**
 * Other screens reach this activity through this ARouter path.
 */
@Route(path = "/tingshuo/activity/login")
public class LoginInputPhoneActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.tv_phone)
    TextInputEditText tvPhone;

    @BindView(R.id.btn_login_qq)
    AppCompatImageButton btnLoginQq;
    @BindView(R.id.btn_login_wx)
    AppCompatImageButton btnLoginWx;

    @BindView(R.id.btn_login_password)
    AppCompatImageButton btnLoginPassword;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.btn_send_sms)
    QMUIRoundButton btnSendSms;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.layout_foot_other_login_type)
    ConstraintLayout layoutFoot;

    /**
     * Last value reported by the presenter; nonzero means a countdown is running, and
     * resetSmsButton sets it back to 0.
     */
    long countdownSeconds;
    /**
     * Read from the intent in initData; it chooses the title, the footer visibility and the extras
     * sent to the code screen.
     */
    private boolean isBindPhone = false;
    /**
     * Only filled in bind mode and forwarded unchanged to the code screen; stays null otherwise.
     */
    private HashMap<String, String> bindParams;



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity as the view and injects into it, which
        // supplies the presenter used by the click handlers.
        LoginActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates the layout whose id is returned here.
        return R.layout.activity_login_input_phone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to normal login mode when the extra is absent.
        isBindPhone = getIntent().getBooleanExtra("k_bind_phone", false);
        if (isBindPhone) {
            toolbarTitle.setText("绑定手机号");
            // If the extra is missing, bindParams stays null and is forwarded as null.
            bindParams = (HashMap) getIntent().getSerializableExtra("k_params");
            layoutFoot.setVisibility(View.GONE);
        } else {
            layoutFoot.setVisibility(View.VISIBLE);
            // Agreement links are only set up in normal login mode, where the footer is visible.
            setupUserAgreement();
        }
    }

    /**
     * Turns the first 《…》 pair and the last 《…》 pair of the agreement text into clickable spans,
     * using URLs from the client config.
     */
    private void setupUserAgreement() {
        TSUrlSpan spanUserAgreement = new TSUrlSpan(LoginCacheUtil.getClientConfig().getUrl_user_agreement());
        spanUserAgreement.setTitle("用户协议");
        TSUrlSpan spanPrivacyAgreement = new TSUrlSpan(LoginCacheUtil.getClientConfig().getUrl_privacy_agreement());
        spanPrivacyAgreement.setTitle("隐私协议");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvUserAgreement.getText());
        String text = spannableStringBuilder.toString();
        // Example: for "A《X》B《Y》" the first pair is at 1 and 3, so the span covers 1 up to 4,
        // because the end index is exclusive.
        int startPos = text.indexOf("《");
        int endPos = text.indexOf("》");
        // Requires indexes above 0, so a missing bracket (-1) and a bracket at index 0 are both
        // left unlinked.
        if (startPos > 0 && endPos > 0) {
            spannableStringBuilder.setSpan(spanUserAgreement, startPos, endPos + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // If the text holds only one pair, these match the first search and the privacy span
        // covers the same range.
        startPos = text.lastIndexOf("《");
        endPos = text.lastIndexOf("》");
        if (startPos > 0 && endPos > 0) {
            spannableStringBuilder.setSpan(spanPrivacyAgreement, startPos, endPos + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvUserAgreement.setText("");
        tvUserAgreement.setText(spannableStringBuilder);
        // 开启超链接点击
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void updateCountdown(long seconds) {
        // The button label shows the remaining seconds on each tick.
        btnSendSms.setText(String.format("获取短信验证码(%d)", seconds));
        countdownSeconds = seconds;
        // Only a tick reporting exactly 60 opens the code-input screen, so the navigation happens
        // once per countdown that starts at 60; other ticks only relabel the button.
        if (countdownSeconds == 60) {
            navigateToCodeInput();
        }
    }

    @Override
    public void resetSmsButton() {
        // Zero makes the next tap on the send button request a new code instead of opening the
        // code screen.
        countdownSeconds = 0;
        btnSendSms.setText(R.string.text_get_sms);
    }


    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for later calls.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Must follow showLoading, since loadingDialog is only created there.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    /**
     * Created lazily in showLoading.
     */
    private QMUITipDialog loadingDialog;


    @OnClick({R.id.btn_login_password, R.id.btn_login_qq, R.id.btn_login_wx,
            R.id.btn_send_sms})
    public void onViewClicked(View view) {
        // All four buttons share this handler through the view binding's debounced listeners, so
        // it dispatches on the view id.
        switch (view.getId()) {
            case R.id.btn_login_password:
                // 密码登录
                ARouter.getInstance().build("/tingshuo/activity/login_password").navigation();
                break;
            case R.id.btn_login_qq:
                // QQ 登录
                mPresenter.loginByThirdPartyPlatform(SHARE_MEDIA.QQ);
                break;
            case R.id.btn_login_wx:
                // 微信
                mPresenter.loginByThirdPartyPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.btn_send_sms:
                // 获取验证码，倒计时中则直接进入验证码输入页
                if (countdownSeconds > 0) {
                    navigateToCodeInput();
                } else {
                    // The raw field text is passed on; this screen does no validation of its own.
                    mPresenter.sendSmsCode(tvPhone.getText().toString());
                }
                break;
        }
    }

    /**
     * Opens the code screen with the phone and the remaining seconds under request code 100, so
     * its result reaches onActivityResult. Bind mode also adds the flag and the parameters.
     */
    private void navigateToCodeInput() {
        if (!isBindPhone) {
            ARouter.getInstance().build("/tingshuo/activity/login_code")
                    .withString("k_phone", tvPhone.getText().toString())
                    .withLong("k_code_time", countdownSeconds)
                    .navigation(this, 100);
        } else {
            ARouter.getInstance().build("/tingshuo/activity/login_code")
                    .withString("k_phone", tvPhone.getText().toString())
                    .withLong("k_code_time", countdownSeconds)
                    .withBoolean("k_bind_phone", true)
                    .withSerializable("k_params", bindParams)
                    .navigation(this, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results from the code screen carry a remaining time.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            long time = data.getLongExtra("k_code_time", 0);
            // Restarts the countdown from the code screen's remaining time: for example 45 gives
            // startCountdown(45). Values of 0 or 1 leave it stopped.
            if (time > 1) {
                mPresenter.startCountdown((int) time);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code, so the share SDK can complete QQ or WeChat logins.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
