/*
 * Shows a screen whose one button opens the system notification settings through
 * NotificationUtils.openSettings. The layout comes from initView, and initData then looks up the
 * two views, sets the toolbar text and attaches the click handler. No presenter or injected
 * component is used.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.utils.NotificationUtils;

@Route(path = "/tingshuo/activity/user_open_notification")
public class OpenNotificationActivity extends BaseActivity {

    /**
     * Left empty because this screen builds no component and has no presenter to inject.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    private TextView toolbarTitle;
    private QMUIRoundButton btnSetting;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This must run first: both fields stay null until findViewById fills them, so the next
        // two lines would throw without it.
        initViews();
        toolbarTitle.setText("通知设置");
        btnSetting.setOnClickListener(OpenNotificationActivity::openNotificationSettings);
    }

    /**
     * Static so it can be passed as a method reference; the clicked view is ignored.
     */
    private static void openNotificationSettings(View v) {
        NotificationUtils.openSettings();
    }

    /**
     * If an id is missing, findViewById returns null and initData fails on the null field. If an
     * id belongs to another view type, the cast throws ClassCastException.
     */
    private void initViews() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        btnSetting = (QMUIRoundButton) findViewById(R.id.btn_setting);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_open_notification;
    }
}
