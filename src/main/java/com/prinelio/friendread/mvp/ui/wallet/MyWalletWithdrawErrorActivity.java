package com.prinelio.friendread.mvp.ui.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.prinelio.friendread.R;

/**
 * Opened by a rejected withdraw record's result button: only shows its layout. It sets up no
 * component and no data, so nothing is injected.
 */
@Route(path = "/tingshuo/activity/user_wallet_withdraw_EEROR")
public class MyWalletWithdrawErrorActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_wallet_withdraw_error;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
