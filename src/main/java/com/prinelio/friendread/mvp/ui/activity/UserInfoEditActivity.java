/*
 * Lets the user edit their profile, starting from the UserInfoBean passed in the intent under
 * "user": avatar, nickname, birthday (shown as an age) and sex. Each editor opens from
 * onViewClicked and changes the matching row on screen at once. It then hands the new value to the
 * presenter through uploadAvatar, updateNickname, updateAge or updateSex. The avatar passes
 * through an external picker activity and comes back through onActivityResult, matched by
 * requestCode. The time picker and the nickname dialog are built on first use and then reused.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.di.component.DaggerUserInfoEditComponent;
import com.prinelio.friendread.dialog.BottomMenuSheet;
import com.prinelio.friendread.dialog.EditUserNameDialog;
import com.prinelio.friendread.lib.qmuiteam.QMUITipDialogHelper;
import com.prinelio.friendread.mvp.contract.UserInfoEditContract;
import com.prinelio.friendread.mvp.presenter.UserInfoEditPresenter;
import com.prinelio.friendread.utils.DateUtils;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.widget.LineControllerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@Route(path = "/tingshuo/activity/user_info_edit", extras = 1)
public class UserInfoEditActivity extends BaseActivity<UserInfoEditPresenter> implements UserInfoEditContract.UserInfoEditView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.progress_bar)
    NumberProgressBar progressBar;
    @BindView(R.id.iv_user_icon)
    QMUIRadiusImageView ivUserIcon;
    @BindView(R.id.layout_user_name)
    LineControllerView layoutUserName;
    @BindView(R.id.layout_user_old)
    LineControllerView layoutUserOld;
    @BindView(R.id.layout_user_sex)
    LineControllerView layoutUserSex;
    /**
     * Read from the intent in initData. The screen closes at once when it is missing.
     */
    UserInfoBean userInfo;

    /**
     * Taken from AppComponent and handed to the permission request when the avatar row is tapped.
     */
    RxErrorHandler errorHandler;

    /**
     * Tags the picker request so onActivityResult can tell its result apart from other results.
     */
    private final int requestCode = 100;
    /**
     * Built on the first tap of the age row and reused afterwards.
     */
    private TimePickerView timePicker;
    /**
     * Built on first use and reused, with its listener attached only once.
     */
    private EditUserNameDialog userNameDialog;

    /**
     * File of the last picked avatar: the cropped path, or else the compressed path, or else the
     * original path.
     */
    private String localAvatarPath = null;

    /**
     * Created at the end of initData. showLoading and hideLoading call it without a null check.
     */
    private QMUITipDialogHelper.TipDialog loadingDialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Saved before injection so it is ready for the permission request in onViewClicked.
        errorHandler = appComponent.rxErrorHandler();
        DaggerUserInfoEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("编辑个人资料");
        userInfo = getIntent().getParcelableExtra("user");
        if (userInfo == null) {
            finish();
            return;
        }

        ImageLoadUtils.loadUserIcon(userInfo.getUser_img(), ivUserIcon, this);
        layoutUserName.setContent(userInfo.getUser_nick());
        // 1 shows "男"; any other value, including 0, shows "女".
        layoutUserSex.setContent(userInfo.getUser_sex() == 1 ? "男" : "女");
        // user_age holds a yyyy-MM-dd birth date from which the age is computed. An empty value
        // shows "0岁".
        if (TextUtils.isEmpty(userInfo.getUser_age())) {
            layoutUserOld.setContent("0岁");
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            int old = DateUtils.getAge(DateUtils.stringToDate(userInfo.getUser_age(), sdf));
            layoutUserOld.setContent(old + "岁");
        }
        // Sets the completeness bar from the profile as it arrived.
        updateProgress(userInfo);

        // Created last, so the presenter must not call showLoading before initData gets here.
        loadingDialog = QMUITipDialogHelper.create(this);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissDialog();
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


    //---------------------------------------------------------------
    //
    //  图片选择相关
    //
    //---------------------------------------------------------------
    private void openAvatarPicker() {
        // Single image, camera allowed, circular crop and compression; the result returns to
        // onActivityResult tagged with requestCode.
        PictureSelector.create(UserInfoEditActivity.this)
                .openGallery(1)
                .circleDimmedLayer(true)// 是否开启圆形裁剪
                .showCropFrame(false)
                .isCamera(true)
                .enableCrop(true)// 是否裁剪
                .compress(true)
                .maxSelectNum(1)
                .forResult(requestCode);
    }

    //---------------------------------------------------------------
    //
    //  选择性别相关操作
    //
    //---------------------------------------------------------------
    private void showGenderMenu() {
        // Item order matters: position 0 is "男" and position 1 is "女", as onGenderSelected
        // expects.
        BottomMenuSheet.BottomMenuSheetBuilder builder = new BottomMenuSheet.BottomMenuSheetBuilder(this);
        builder.addItem("男");
        builder.addItem("女");
        builder.setOnItemClickListener(this::onGenderSelected);
        builder.build().show();
    }

    private void onGenderSelected(BaseQuickAdapter adapter, View view, int position) {
        // Any other position leaves sex null.
        String sex = null;
        switch (position) {
            case 0:
                sex = "男";
                break;
            case 1:
                sex = "女";
                break;
        }
        // Picking the sex already shown sends nothing; a change updates the row first, then the
        // presenter.
        if (TextUtils.equals(sex, layoutUserSex.getContent())) {
            return;
        }

        layoutUserSex.setContent(sex);
        mPresenter.updateSex(sex);
    }


    //---------------------------------------------------------------
    //
    //  返回数据
    //
    //---------------------------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 结果回调
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is the field (100); the parameter of the same name shadows it.
        if (this.requestCode == requestCode) {
            handleAvatarResult(data);
        }
    }

    private void handleAvatarResult(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Nothing picked, for example when the picker was cancelled, leaves the avatar unchanged.
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        LocalMedia media = selectList.get(0);
        localAvatarPath = media.getCutPath();
        // The fallbacks run in order: if the cropped path is empty the compressed path is used,
        // and if that is empty too the original file path is used.
        if (TextUtils.isEmpty(localAvatarPath)) {
            localAvatarPath = media.getCompressPath();
        }
        if (TextUtils.isEmpty(localAvatarPath)) {
            localAvatarPath = media.getPath();
        }
        // The new image is shown locally before the upload runs.
        ImageLoadUtils.loadUserIcon(localAvatarPath, ivUserIcon, this);
        mPresenter.uploadAvatar(localAvatarPath);
    }


    //---------------------------------------------------------------
    //
    //  编辑昵称
    //
    //---------------------------------------------------------------
    private void showUserNameDialog() {
        // Built once; later taps reuse the same dialog and listener.
        if (userNameDialog == null) {
            userNameDialog = new EditUserNameDialog(this);
            userNameDialog.setCommentInputListener(this::saveUserName);
        }
        // Opens prefilled with the nickname currently shown.
        userNameDialog.show(layoutUserName.getContent());
    }

    private void saveUserName(String userName) {
        // An unchanged name sends nothing.
        if (TextUtils.equals(userName, layoutUserName.getContent())) {
            return;
        }
        // A one-character name such as "A" is rejected with a message and neither shown nor sent.
        if (userName.length() < 2) {
            showMessage("用户名字至少为两个字符");
            return;
        }
        if (!TextUtils.isEmpty(userName)) {
            layoutUserName.setContent(userName);
        }

        mPresenter.updateNickname(userName);
    }


    @OnClick({R.id.layout_user_icon, R.id.layout_user_name, R.id.layout_user_old, R.id.layout_user_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_user_icon:
                // Below API 23 there are no runtime permissions, so the picker opens directly.
                // Otherwise it opens only after PermissionUtil.launchCamera reports success;
                // denials do nothing.
                if (Build.VERSION.SDK_INT < 23) {
                    openAvatarPicker();
                } else {
                    PermissionUtil.RequestPermission mRequestPermission = new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            openAvatarPicker();
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {

                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                        }
                    };

                    PermissionUtil.launchCamera(mRequestPermission, new RxPermissions(this), errorHandler);
                }
                break;
            case R.id.layout_user_name:
                showUserNameDialog();
                break;
            case R.id.layout_user_old:
                // The picker and its date range are built on the first tap only, so the upper
                // bound stays at the time of that tap.
                if (timePicker == null) {
                    java.util.Calendar minDate = Calendar.getInstance();
                    // Calendar months are zero-based, so the earliest date is 1 February 1949, at
                    // the current time of day.
                    minDate.set(1949, 1, 1);
                    // The picker opens at today and cannot go past it.
                    java.util.Calendar maxDate = Calendar.getInstance();
                    //时间选择器
                    timePicker = new TimePickerBuilder(this, this::onBirthdaySelected)
                            .setDate(maxDate)
                            .setRangDate(minDate, maxDate)
                            .build();
                }
                timePicker.show();
                break;
            case R.id.layout_user_sex:
                showGenderMenu();
                break;
        }
    }





    //---------------------------------------------------------------
    //
    //  选择日期回调
    //
    //---------------------------------------------------------------
    private void onBirthdaySelected(Date date, View v) {
        // The age from the picked date is shown at once, and then the date itself is sent.
        int old = DateUtils.getAge(date);
        layoutUserOld.setContent(old + "岁");
        saveBirthday(date);
    }

    private void saveBirthday(Date date) {
        // Same pattern initData uses to parse, so 15 March 1990 is sent as "1990-03-15".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = DateUtils.dateToString(date, sdf);

        mPresenter.updateAge(time);
    }



    @Override
    protected void onDestroy() {
        // Removes the picker's files from the external cache directory before the activity is torn
        // down.
        PictureFileUtils.deleteExternalCacheDirFile(this);
        super.onDestroy();
    }


    @Override
    public void updateProgress(UserInfoBean userInfo) {
        // Starts at 100 and drops 25 each for a missing birthday and a missing avatar. Both
        // missing gives 50 and one missing gives 75; nickname and sex do not count.
        int progress = 100;
        if (TextUtils.isEmpty(userInfo.getUser_age())) {
            progress -= 25;
        }
        if (TextUtils.isEmpty(userInfo.getUser_img())) {
            progress -= 25;
        }
        progressBar.setProgress(progress);
    }


}
