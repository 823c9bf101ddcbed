/*
 * Logs the user in with the phone and password typed in. The button hands both texts to the
 * presenter, which reports back through the view methods here to show or hide a loading dialog and
 * to show messages. The reset link carries the current phone text to the register route under
 * k_phone, as an empty string if nothing was typed.
 */
package com.prinelio.friendread.mvp.ui.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.LoginActivityComponent;
import com.prinelio.friendread.mvp.contract.LoginContract;
import com.prinelio.friendread.mvp.presenter.LoginPresenter;

/**
 * Phone and password login. "忘记密码" opens the password reset for the phone typed in.
 */
@Route(path = "/tingshuo/activity/login_password")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    /**
     * Found in initData; the phone input has the id tv_phone.
     */
    EditText etPhone;
    EditText etPassword;

    private QMUITipDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LoginActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etPhone = findViewById(R.id.tv_phone);
        etPassword = findViewById(R.id.et_input_password);
        findViewById(R.id.btn_login).setOnClickListener(v ->
                mPresenter.login(etPhone.getText().toString(), etPassword.getText().toString(), true));
        findViewById(R.id.tv_forget_password).setOnClickListener(v ->
                ARouter.getInstance().build("/tingshuo/activity/register")
                        .withString("k_phone", etPhone.getText().toString())
                        .navigation());
    }

    /** No code is sent from this screen. */
    @Override
    public void updateCountdown(long seconds) {
    }

    /**
     * Empty for the same reason as updateCountdown.
     */
    @Override
    public void resetSmsButton() {
    }

    @Override
    public void showLoading() {
        // The dialog is built on the first call and reused afterwards, so repeated calls do not
        // stack new dialogs.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // A call before any showLoading, or while the dialog is closed, does nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }
}
