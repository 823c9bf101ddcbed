/*
 * Runs the launch screen. Once runtime permissions are granted, it checks free storage and a
 * possible invite deep link, then asks the presenter to launch, and the presenter drives ad
 * display through the view callbacks. The two flags resumed and adReady decide when the splash may
 * leave, and a completion reported while the screen is in the background is held until the next
 * onResume. Leaving opens the preferences or main screen unless the intent carried the k_params
 * extra, and in every case it finishes this activity. Denied permissions, low storage or a handled
 * invite link finish the screen early.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qq.e.ads.splash.SplashAD;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.app.DeepLinkParser;
import com.prinelio.friendread.component.SplashComponentBuilder;
import com.prinelio.friendread.mvp.contract.SplashContract;
import com.prinelio.friendread.mvp.presenter.SplashPresenter;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.FastClickUtil;
import com.prinelio.friendread.utils.FileUtils;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.CommonShapeButton;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 启动页，用于展示广告或者logo页
 */
@Route(path = "/tingshuo/activity/splash")
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.SplashView {

    @BindView(R.id.btn_ad_skip)
    CommonShapeButton btnAdSkip;
    @BindView(R.id.iv_ad_image)
    AppCompatImageView ivAdImage;
    @BindView(R.id.layout_ad)
    ConstraintLayout layoutAd;
    @BindView(R.id.layout_splash_tencent_ad)
    FrameLayout layoutSplashTencentAd;
    @Inject
    RxErrorHandler errorHandler;
    @BindView(R.id.layout_logo)
    FrameLayout layoutLogo;
    @BindView(R.id.tv_ad_flag)
    TextView tvAdFlag;
    /**
     * True while the activity is in the foreground. onSplashComplete also sets it when completion
     * arrives in the background, which marks the completion as pending for the next onResume.
     */
    boolean resumed = false;
    /**
     * Set through setAdFinished; when true, the first resume or a completion call leaves the
     * splash at once.
     */
    boolean adReady;
    /**
     * Read from the k_params extra; when true, gotoNextPage only finishes and opens no other
     * screen.
     */
    boolean launchedWithParams = false;
    /**
     * The ad shown by showAdInfo; taps on the ad image are ignored while it is null.
     */
    AppAdBean adBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SplashComponentBuilder.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(SplashActivity.this);
        launchedWithParams = getIntent().getBooleanExtra("k_params", false);
        requestPermissions();
    }

    private void requestPermissions() {
        // Below Android 6.0 permissions are granted at install time, so no runtime request is
        // made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            proceedAfterPermission();
            return;
        }
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    proceedAfterPermission();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                   // Refusing any of the three requested permissions closes the splash.
                   finish();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                   finish();
                }
            }
            , new RxPermissions(SplashActivity.this), errorHandler
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void proceedAfterPermission() {
        if (LoginCacheUtil.shouldShowPreferences()) {
            ReportHelper.getInstance().reportLaunch();
        }

        // 剩余空间不足
        if (FileUtils.getExternalFreeSpace() < 2 * 1024 * 1024) {
            showStorageInsufficientDialog();
            return;
        }

        Uri uri = getIntent().getData();
        // When the launch URI is parsed as an invite link, the splash closes instead of going on
        // to ads.
        if (uri != null && DeepLinkParser.parseInviteCode(uri.toString())) {
            finish();
            return;
        }

        mPresenter.launch(SplashActivity.this, layoutSplashTencentAd);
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
    public void onSplashComplete() {
        // Trace: a completion while paused, with no ready ad, sets resumed. The next onResume then
        // sees resumed as true and calls back here, now taking the else branch. In the foreground
        // resumed is already true, so the page changes at once.
        if (!resumed && !adReady) {
            resumed = true;
        } else {
            gotoNextPage();
        }
    }

    private void gotoNextPage() {
        if (!launchedWithParams) {
            if (LoginCacheUtil.shouldShowPreferences()) {
                ARouter.getInstance().build("/tingshuo/activity/preferences").navigation();
            } else {
                ARouter.getInstance().build("/tingshuo/activity/main").navigation();
            }
        }
        finish();
    }

    @Override
    public void updateCountdown(Long diff) {
        btnAdSkip.setVisibility(View.VISIBLE);
        // The remaining count is shown in front of the skip label; for example, a diff of 3 puts
        // the digit 3 first.
        btnAdSkip.setText(String.format("%d跳过", diff));
    }

    @Override
    public void loadGdtSplash(String appID, String posID, SplashPresenter presenter, int fetchDelay) {
        // The skip button is handed to the ad SDK along with the presenter as listener and the
        // fetch delay, and the ad is rendered into the ad container.
        SplashAD splashAD = new SplashAD(this, btnAdSkip, appID, posID, presenter, fetchDelay);
        splashAD.fetchAndShowIn(layoutSplashTencentAd);
    }

    @Override
    public void showAdLayout(View adView) {
        layoutLogo.setVisibility(View.VISIBLE);
        if (adView == null) {
            return;
        }
        // A negative index means the view is not yet a child. It then replaces whatever the
        // container held, while a repeat call with the same view leaves the container unchanged.
        int index = layoutSplashTencentAd.indexOfChild(adView);
        if (index < 0) {
            layoutSplashTencentAd.removeAllViews();
            layoutSplashTencentAd.addView(adView);
        }
        // The ad object travels as a view tag under R.id.tag_ad and must be a BaseAd for the cast
        // to succeed.
        Object object = adView.getTag(R.id.tag_ad);
        if (object != null) {
            BaseAd baseAd = (BaseAd) object;
            baseAd.showAD();
        }
    }

    @MainThread
    @Override
    public void showAdInfo(AppAdBean adBean) {
        ImageLoadUtils.loadBannerImage(adBean.getAds_image(), ivAdImage, this);
        this.adBean = adBean;
        layoutLogo.setVisibility(View.VISIBLE);

        // Only an ads_from of 1 makes the ad flag visible; any other value leaves the flag as the
        // layout set it.
        if (adBean.getAds_from() == 1) {
            tvAdFlag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAdFinished(boolean ready) {
        adReady = ready;
    }

    @OnClick({R.id.btn_ad_skip, R.id.iv_ad_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad_image:
                openAdWebView();
                break;
            case R.id.btn_ad_skip:
                onSplashComplete();
        }
    }

    private void openAdWebView() {
        if (adBean == null) {
            return;
        }
        // Rapid repeat taps are dropped, so one tap opens one web view.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // The click is recorded on the ad before navigating. The ad's id, directory, position and
        // SDK code travel as string extras.
        adBean.clickAD();
        ARouter.getInstance().build("/tingshuo/activity/webview")
            .withString("url", adBean.getUrl())
            .withString("type", "type_ad")
            .withString("k_ad_id", adBean.getAds_id() + "")
            .withString("k_directory_id", adBean.getRecommend_id())
            .withString("k_ad_position_id", adBean.getPosition())
            .withString("k_ad_sdk_code", adBean.getSdkCode())
            .navigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A completion held while paused is acted on here; otherwise a ready ad lets the splash
        // leave on the first resume.
        if (resumed) {
            onSplashComplete();
        } else {
            resumed = true;
            if (adReady) {
                onSplashComplete();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag means any completion during the pause is held until the screen
        // returns.
        resumed = false;
    }

    // 显示存储空间不足提示框
    private void showStorageInsufficientDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        // The dialog cannot be cancelled, so its single action, which also closes the splash, is
        // the only way out.
        builder.setCancelable(false);
        builder.setMessage("当前设备的可用磁盘空间不足，请清理出一些空间后再来使用？");
        builder.addAction("我知道了", SplashActivity.this::onStorageDialogConfirmed);
        builder.create().show();
    }

    private void onStorageDialogConfirmed(QMUIDialog dialog, int index) {
        dialog.dismiss();
        finish();
    }

}
