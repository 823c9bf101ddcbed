/*
 * Screen for entering an invite code. initData finds the input and sends its text to
 * InputInviteCodePresenter when the submit button is tapped. On success the presenter calls
 * onSubmitSuccess, which opens InviteCodeOpenAwardDialog with the invite_code_award string.
 * Messages go to a snackbar, and the loading callbacks do nothing.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.InputInviteCodeComponent;
import com.prinelio.friendread.dialog.InviteCodeOpenAwardDialog;
import com.prinelio.friendread.mvp.contract.InputInviteCodeContract;
import com.prinelio.friendread.mvp.presenter.InputInviteCodePresenter;

/**
 * 填写邀请码: the user enters the code of the friend who invited them; an accepted code shows the
 * reward.
 */
@Route(path = "/tingshuo/activity/input_invite_code")
public class InputInviteCodeActivity extends BaseActivity<InputInviteCodePresenter> implements InputInviteCodeContract.InputInviteCodeView {

    EditText etInviteCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        InputInviteCodeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_input_invite_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        etInviteCode = findViewById(R.id.et_invite_code);
        // The text is passed exactly as typed, untrimmed and possibly empty; this method makes no
        // check of its own.
        findViewById(R.id.btn_submit).setOnClickListener(v -> mPresenter.submitInviteCode(etInviteCode.getText().toString()));
    }

    @Override
    public void onSubmitSuccess() {
        // The screen stays open after success; the dialog is the only sign of it here.
        new InviteCodeOpenAwardDialog(this).show(getString(R.string.invite_code_award));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here rather than reaching the snackbar.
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
}
