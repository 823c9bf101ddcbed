/*
 * Shows the settings screen. When data is initialised it fills the version and image-cache size
 * labels, and on each resume it marks the version row with a red dot when the Beta upgrade info
 * names a newer version. Row clicks open feedback or about, start an upgrade check, clear the
 * cache or log out. Logout and cache clearing are handed to the injected presenter, and the screen
 * closes once onLoadFinished is called back. The loading dialog is built on first use and then
 * reused by showLoading and hideLoading.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.ActivityComponentBuilder;
import com.prinelio.friendread.mvp.contract.SettingContract;
import com.prinelio.friendread.mvp.presenter.SettingPresenter;
import com.prinelio.friendread.utils.AppInfoUtils;
import com.prinelio.friendread.utils.FileUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.LineControllerView;

import java.io.File;

@Route(path = "/tingshuo/activity/setting")
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.SettingView {


    @BindView(R.id.lv_suggest)
    LineControllerView lvSuggest;
    @BindView(R.id.lv_appversion)
    LineControllerView lvAppversion;
    @BindView(R.id.lv_clear_data)
    LineControllerView lvClearData;
    @BindView(R.id.btn_login_out)
    QMUIRoundButton btnLoginOut;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    
    /**
     * Created lazily by showLoading and kept for reuse; it stays null until the first loading
     * state is shown.
     */
    private QMUITipDialog loadingDialog;
    int counter=0;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ActivityComponentBuilder.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.title_activity_setting);
        // The logout button is removed from the layout for signed-out users, so the logout branch
        // of onViewClicked can only be reached when a login is cached.
        if (!LoginCacheUtil.isLoggedIn()) {
            btnLoginOut.setVisibility(View.GONE);
        }
        lvAppversion.setContent(DeviceUtils.getVersionName(this));
        // The cache label is measured once here by walking the image cache folder; it is not
        // measured again on resume.
        String dataSize = FileUtils.formatSize(sizeOf(GlideArms.getPhotoCacheDir(this)));
        lvClearData.setContent(dataSize);
    }

    /** The size of the files in a folder and its subfolders. */
    private static long sizeOf(File file) {
        // A directory adds no length of its own, and listFiles returns null for a plain file or an
        // unreadable folder, which ends the recursion. Example: a folder with files of 100 and 200
        // bytes and a subfolder holding one 50-byte file gives 350.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so the dot can change after the user returns from another
        // screen.
        checkAppUpgrade();
    }

    private void checkAppUpgrade() {
        UpgradeInfo upgradeInfo = Beta.getUpgradeInfo();
        // The red dot is shown only when upgrade info exists, has a version name, and the
        // installed version name compares as an older version.
        if (upgradeInfo != null && !TextUtils.isEmpty(upgradeInfo.versionName)
            && AppInfoUtils.compareVersions(QMUIPackageHelper.getAppVersion(this), upgradeInfo.versionName) < 0) {
            lvAppversion.setRedDotVisible(true);
        } else {
            lvAppversion.setRedDotVisible(false);
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            // create(false) builds a dialog the user cannot cancel, so it stays up until
            // hideLoading dismisses it.
            loadingDialog = builder.create(false);
        }
        // Keeps the same dialog from being shown twice when loading is reported more than once.
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    @Override
    public void onLoadFinished() {
        ArmsUtils.snackbarText("退出成功！");
        finish();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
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

    @OnClick({R.id.btn_login_out, R.id.lv_suggest, R.id.lv_about_app, R.id.lv_appversion, R.id.lv_clear_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_out:
                // Handed to the presenter; this screen closes only when onLoadFinished is called
                // back.
                mPresenter.loadUserInfo();
                break;
            case R.id.lv_suggest:
                ARouter.getInstance().build("/tingshuo/activity/user_feedback").navigation();
                break;
            case R.id.lv_about_app:
                ARouter.getInstance().build("/tingshuo/activity/about").navigation();
                break;
            case R.id.lv_appversion:
                // Asks the Beta upgrade API to check for a newer version on demand.
                Beta.checkUpgrade();
                break;
            case R.id.lv_clear_data:
                // Nothing is deleted until the user confirms in this dialog.
                showClearCacheDialog();
            default:
                break;
        }
    }


    private void showClearCacheDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("确认要清空应用缓存?");
        // The cancel action only dismisses the dialog. The delete action passes icon resource 0,
        // so it shows no icon, and it is styled as a negative action.
        builder.addAction(R.string.cancel, SettingActivity::dismissDialog)
            .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, this::onClearCacheConfirmed)
            .show();
    }

    /**
     * Has the dialog action listener's shape, so it can be passed as a method reference.
     */
    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void onClearCacheConfirmed(QMUIDialog dialog, int index) {
        dialog.dismiss();
        mPresenter.clearCache();
        // The label is reset to 0B right after the presenter is asked to clear, without measuring
        // the folder again.
        lvClearData.setContent("0B");
    }

}
