/*
 * Static about screen reached through its router path: initView supplies the activity_about
 * layout, and initData fills its two text views, one with the app name from AppInfoUtils and the
 * other with the version name from DeviceUtils.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.prinelio.friendread.R;
import com.prinelio.friendread.utils.AppInfoUtils;

/**
 * About screen, opened from the settings: the app's name and version. It has no presenter, so
 * setupActivityComponent is left empty.
 */
@Route(path = "/tingshuo/activity/about")
public class AboutActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    /**
     * The version label is the installed version name with a "V" prefix. Both ids must exist in
     * activity_about, because findViewById gives null for a missing id and setText then throws.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_app_name)).setText(AppInfoUtils.getAppName(this));
        ((TextView) findViewById(R.id.tv_version)).setText("V" + DeviceUtils.getVersionName(this));
    }
}
