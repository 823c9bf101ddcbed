/*
 * A reward tip dialog with a red-package image and an ignore button. Both dismiss the dialog, and
 * tapping the image also opens the login route through ARouter.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

/**
 * 首次打开的奖励提示弹窗
 *
 */
public class FirstOpenAwardsTipDialog extends QMUIDialog implements View.OnClickListener {

    private AppCompatImageView mIvRedPackage;
    private QMUIRoundButton    mBtnIgnore;

    public FirstOpenAwardsTipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_first_open_awards_tip);
        initView();
    }

    private void initView() {
        // Both views are wired to this dialog as click listener, and onClick tells them apart by
        // id.
        mIvRedPackage = findViewById(R.id.iv_red_package);
        mBtnIgnore = findViewById(R.id.btn_ignore);
        mIvRedPackage.setOnClickListener(this);
        mBtnIgnore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any navigation, whichever view was tapped.
        this.dismiss();
        switch (v.getId()){
            case R.id.iv_red_package:
                ARouter.getInstance().build("/tingshuo/activity/login").navigation();
                break;
            // The ignore button lands here and only closes the dialog.
            default:
                break;
        }
    }
}
