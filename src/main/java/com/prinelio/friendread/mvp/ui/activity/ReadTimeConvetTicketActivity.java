/*
 * Runs the screen that turns reading time into tickets, reached through its router path. It shows
 * a user icon, today's read-time text, a tip and a step image. The DI component injects this
 * activity as the contract's view. On setup, initData makes the status bar translucent with dark
 * text and plays a four-frame one-shot animation on the step image. That relies on ivStep having
 * been filled by the view-binding class. The presenter drives the loading dialog, messages,
 * navigation and closing through the contract methods below.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.ReadTimeConvetTicketComponent;
import com.prinelio.friendread.mvp.contract.ReadTimeConvetTicketContract;
import com.prinelio.friendread.mvp.presenter.ReadTimeConvetTicketPresenter;

@Route(path = "/tingshuo/activity/user_readtime_2_tickets")
public class ReadTimeConvetTicketActivity extends BaseActivity<ReadTimeConvetTicketPresenter> implements ReadTimeConvetTicketContract.ReadTimeConvetTicketView {

    @BindView(R.id.iv_user_icon)
    QMUIRadiusImageView ivUserIcon;
    @BindView(R.id.tv_read_time_today)
    AppCompatTextView tvReadTimeToday;
    @BindView(R.id.tv_change_tip)
    AppCompatTextView tvChangeTip;
    @BindView(R.id.iv_step)
    AppCompatImageView ivStep;
    /**
     * Null until the first showLoading call, which creates it once; later calls reuse the same
     * dialog.
     */
    private QMUITipDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app-wide component and this activity as the view,
        // then inject(this) fills this activity's injectable fields.
        ReadTimeConvetTicketComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Kept as a field so the animation started in initData stays reachable after the method
     * returns.
     */
    AnimationDrawable frameAnimation;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //透明状态栏
        QMUIStatusBarHelper.translucent(this);
        //设置状态栏白色字符
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        //添加动画效果
        frameAnimation = new AnimationDrawable();
        // Frames play in order from step 0 to step 3, each shown for 200 ms, so one full run lasts
        // 4 × 200 = 800 ms.
        frameAnimation.addFrame(getResources().getDrawable(R.mipmap.ic_gold_step_0), 200);
        frameAnimation.addFrame(getResources().getDrawable(R.mipmap.ic_gold_step_1), 200);
        frameAnimation.addFrame(getResources().getDrawable(R.mipmap.ic_gold_step_2), 200);
        frameAnimation.addFrame(getResources().getDrawable(R.mipmap.ic_gold_step_3), 200);
        // One-shot means it plays the four frames once and then stays on the last frame instead of
        // looping.
        frameAnimation.setOneShot(true);
        // The drawable is attached to the image view before start, so the frames are drawn as they
        // advance.
        ivStep.setImageDrawable(frameAnimation);
        //显示动画
        frameAnimation.start();

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_read_time_convet_ticket;
    }


    @Override
    public void showLoading() {
        // The dialog is built only on the first call; the builder's loading icon gives the spinner
        // style.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
            loadingDialog = builder.create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Assumes showLoading has run at least once, since loadingDialog is only assigned there.
        // hide() keeps the dialog object so the next showLoading can show it again.
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent; otherwise the framework utility starts it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
