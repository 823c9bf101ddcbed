/*
 * Hosts the three main pages (bookrack, choiceness, mine) in a ViewPager kept in step with a
 * bottom navigation bar: tapping an item moves the pager, and swiping the pager selects the item.
 * The fragments list built in initData fixes the page indexes 0, 1 and 2 that the navigation
 * listener, onPageSelected, onNewIntent and onReceiveBookSuccess all rely on. On every resume the
 * presenter is asked for the newcomer package, and showNewBiePackage opens the reward dialog only
 * while none is held. Back sends the user to the home screen instead of closing this screen.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.channel.remote.aidl.service.IChannelInfoService;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.MainActivityComponent;
import com.prinelio.friendread.mvp.contract.MainContract;
import com.prinelio.friendread.mvp.presenter.MainPresenter;
import com.prinelio.friendread.mvp.ui.adapter.ViewPagerAdapter;
import com.prinelio.friendread.mvp.ui.fragment.BookrackFragment;
import com.prinelio.friendread.mvp.ui.fragment.BoutiqueFragment;
import com.prinelio.friendread.mvp.ui.fragment.MineFragment;
import com.prinelio.friendread.utils.FragmentWrapper;
import com.prinelio.friendread.widget.dialog.BaseDialog;
import com.prinelio.friendread.widget.dialog.ReceiveRewardDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@Route(path = "/tingshuo/activity/main")
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.MainView, ViewPager.OnPageChangeListener {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.navigation)
    BottomNavigationViewEx navigation;

    @BindView(R.id.layout)
    LinearLayout linearLayout;

    RxErrorHandler rxErrorHandler;
    List<Fragment> fragments;

    /**
     * Set once the reward dialog is created or restored; while it is non-null, showNewBiePackage
     * opens no further dialog.
     */
    private BaseDialog receiveDialog;

    /**
     * Maps each bottom item to its page and status-bar style; the first two pages also rebuild
     * their fragment toolbar, which needs fragments already filled by initData. Returning true
     * lets the item show as selected, false rejects unknown ids. onPageSelected also passes
     * through here via setSelectedItemId, so swiping gets the same status bar and toolbar setup,
     * and the setCurrentItem call then targets the page already shown.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_bookrack:
                    QMUIStatusBarHelper.setStatusBarDarkMode(MainActivity.this);
                    vp.setCurrentItem(0);
                    ((BookrackFragment) fragments.get(0)).setupToolbar();
                    return true;
                case R.id.navigation_choiceness:
                    QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                    vp.setCurrentItem(1);
                    ((BoutiqueFragment) fragments.get(1)).setupToolbar();
                    return true;
                case R.id.navigation_mine:
                    QMUIStatusBarHelper.setStatusBarLightMode(MainActivity.this);
                    vp.setCurrentItem(2);
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Reads the channel info from the bound service and only logs it; a RemoteException from the
     * call is logged, not rethrown.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IChannelInfoService channelService = IChannelInfoService.Stub.asInterface(binder);
            try {
                LogUtils.debugInfo("aidlchannelInfo", channelService.getChannelInfo());
            } catch (RemoteException e) {
                e.printStackTrace();
                LogUtils.debugInfo("aidlchannelInfo", "error" + e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MainActivityComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the newcomer package check repeats; the receiveDialog guard
        // keeps this from stacking dialogs.
        mPresenter.fetchNewBiePackage();
        mPresenter.onLaunch();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra yields -1, so only an explicit index of 0 or above moves the pager, e.g.
        // k_params=2 opens the mine page.
        int params = intent.getIntExtra("k_params", -1);
        if (params >= 0) {
            vp.setCurrentItem(params);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        requestStoragePermission();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        navigation.enableAnimation(false);
        navigation.enableShiftingMode(false);
        navigation.setItemHorizontalTranslationEnabled(false);
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        // The order here defines the page indexes used across the class; changing it means
        // updating every index and cast elsewhere.
        fragments = new ArrayList<>();
        fragments.add(BookrackFragment.newInstance());
        fragments.add(BoutiqueFragment.newInstance());
        fragments.add(MineFragment.newInstance());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        vp.setAdapter(adapter);
        // A limit of 3 covers both other pages of the three, so none is destroyed when switching
        // tabs.
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(this);

        // onPageSelected is not called for the initial page, so the first page view is tracked
        // here.
        mPresenter.trackHomepageView("书架");
        mPresenter.fetchReadAdConfig();

        // A reward dialog restored with this screen (after a rotation) gets its callback again.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(ReceiveRewardDialog.class.getSimpleName());
        if (restored instanceof ReceiveRewardDialog) {
            receiveDialog = ((ReceiveRewardDialog) restored).setCallback(this::onReceiveBookSuccess);
        }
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

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        String screenName;
        switch (position) {
            case 0:
                navigation.setSelectedItemId(R.id.navigation_bookrack);
                screenName = "书架";
                break;
            case 1:
                navigation.setSelectedItemId(R.id.navigation_choiceness);
                screenName = "书城";
                break;
            case 2:
                navigation.setSelectedItemId(R.id.navigation_mine);
                screenName = "我的";
                break;
            // Any position outside 0 to 2 is tracked as the bookrack page, without changing the
            // selected item.
            default:
                screenName = "书架";
        }
        mPresenter.trackHomepageView(screenName);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void requestStoragePermission() {
        // Before API 23 storage permission is granted at install, so there is nothing to request.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        // All three callbacks are empty, so the permission result does not change what this screen
        // does.
        PermissionUtil.RequestPermission requestPermission = new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        };
        rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler();
        PermissionUtil.externalStorage(requestPermission, new RxPermissions(this), rxErrorHandler);
    }

    public void setNavigationItemIndex(int position) {
        navigation.setCurrentItem(position);
    }

    /**
     * Starting the home launcher without calling super keeps this activity in its task; the user
     * leaves the app instead of closing the main screen.
     */
    @Override
    public void onBackPressed() {
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    public void showNewBiePackage() {
        Log.i(TAG, "领取书劵的dialog");
        // The dialog is created once; later calls while receiveDialog is set, including one
        // restored in initData, do nothing.
        if (receiveDialog == null) {
            receiveDialog = ((ReceiveRewardDialog) FragmentWrapper.create(ReceiveRewardDialog.class)
                    .getFragment())
                    .setCallback(this::onReceiveBookSuccess)
                    .loadDialog(this);
        }
    }

    /**
     * Called by the reward dialog after the coupon is claimed; switches to page 2, the mine page,
     * and confirms with a snackbar.
     */
    private void onReceiveBookSuccess() {
        vp.setCurrentItem(2);
        ArmsUtils.snackbarText("领取书券成功！");
    }
}
