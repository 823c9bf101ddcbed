/*
 * A routed screen that only inflates the activity_nothing layout; setupActivityComponent injects
 * nothing and initData sets up no views or data.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.prinelio.friendread.R;

@Route(path = "/tingshuo/activity/nothing")
public class NothingActivity extends BaseActivity {


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_nothing;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

}
