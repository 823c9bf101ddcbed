/*
 * Lets the user pick a reading channel by tapping one of three views. Each tap goes through
 * onViewClicked, which drops fast repeated taps and maps the view id to a channel code.
 * chooseChannel then asks the injected presenter to save the code and records a tracking event.
 * When the presenter calls back onPreferenceChanged, the activity routes to the main screen and
 * finishes. mPresenter is set only by setupActivityComponent, so a click before injection would
 * fail.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.PreferencesComponent;
import com.prinelio.friendread.mvp.contract.PreferencesContract;
import com.prinelio.friendread.mvp.presenter.PreferencesPresenter;
import com.prinelio.friendread.stats.EventKeys;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.FastClickUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/tingshuo/activity/preferences")
public class PreferencesActivity extends BaseActivity<PreferencesPresenter> implements PreferencesContract.PreferencesView {

    /**
     * view(this) hands this activity to the component, so the injected presenter has a view to
     * report back to through onPreferenceChanged.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PreferencesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of producing an empty snackbar.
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

    @OnClick({R.id.iv_boy, R.id.iv_girls, R.id.tv_all})
    public void onViewClicked(View view) {
        // Taps that FastClickUtil judges too close to the previous one are dropped, so a double
        // tap does not save the preference twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // channel codes: 1 = male, 2 = female, 3 = all
        switch (view.getId()) {
            case R.id.iv_girls:
                chooseChannel(2);
                break;
            case R.id.iv_boy:
                chooseChannel(1);
                break;
            case R.id.tv_all:
                chooseChannel(3);
                break;
            default:
                break;
        }
    }

    /**
     * The tracking event is recorded as soon as updatePreference returns. It does not depend on
     * whether onPreferenceChanged is ever called.
     */
    private void chooseChannel(int channel) {
        mPresenter.updatePreference(channel);
        trackChannel(channel);
    }

    /**
     * The main screen is opened by its route path, and killMyself then finishes this screen so
     * that Back does not return to the picker.
     */
    @Override
    public void onPreferenceChanged() {
        ARouter.getInstance().build("/tingshuo/activity/main").navigation();
        killMyself();
    }

    /**
     * The event always carries code "2101" plus the key "chanel", spelled as written. Only 1 and 2
     * get their own labels; any other code, for example 3, is reported as "all".
     */
    private void trackChannel(int channel) {
        Map<String, String> evt = new HashMap<>();
        evt.put("code", "2101");
        switch (channel) {
            case 1:
                evt.put("chanel", "male");
                break;
            case 2:
                evt.put("chanel", "female");
                break;
            default:
                evt.put("chanel", "all");
                break;
        }
        ReportHelper.getInstance().trackEvent(EventKeys.guideChannelClick, evt);
    }

    /**
     * Nothing to prepare; the click handlers are attached by the generated binding class.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_preferences;
    }
}
