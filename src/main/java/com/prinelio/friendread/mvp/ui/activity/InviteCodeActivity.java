/*
 * Shows the current user's invite code and lets the user submit a new one. initData reads the user
 * from the local database by the cached user id and fills the label. Submit sends the typed text
 * to InviteCodePresenter.bindInviteCode, which reports the code it set through setInviteCode.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.component.InviteCodeComponent;
import com.prinelio.friendread.mvp.contract.InviteCodeContract;
import com.prinelio.friendread.mvp.presenter.InviteCodePresenter;
import com.prinelio.friendread.utils.LoginCacheUtil;

/**
 * 设置邀请码: shows the user's invite code and sets a new one the user chooses.
 */
@Route(path = "/tingshuo/activity/invite_code")
public class InviteCodeActivity extends BaseActivity<InviteCodePresenter> implements InviteCodeContract.InviteCodeView {

    TextView tvInviteCode;
    EditText etInviteCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        InviteCodeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvInviteCode = findViewById(R.id.tv_invite_code);
        etInviteCode = findViewById(R.id.et_invite_code);
        // The label comes from the local copy of the user, not from a fresh request, so it shows
        // whatever invite_code was last stored.
        UserInfoBean userInfo = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        // With no stored user, the label keeps its layout text.
        if (userInfo != null) {
            tvInviteCode.setText(userInfo.getInvite_code());
        }
        // The raw input goes to the presenter unchanged; this screen makes no check itself.
        findViewById(R.id.btn_submit).setOnClickListener(v -> mPresenter.bindInviteCode(etInviteCode.getText().toString()));
    }

    @Override
    public void setInviteCode(String inviteCode) {
        // Only the label changes here; this method does not write the stored user record.
        tvInviteCode.setText(inviteCode);
        showMessage("设置成功");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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
