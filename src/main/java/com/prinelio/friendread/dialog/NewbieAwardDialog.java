/*
 * A newcomer-reward dialog with one get button that closes it and shows a confirmation snackbar.
 * The image and name given to the constructor are not stored or shown.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;

/**
 * 新手奖励弹窗
 *
 */
public class NewbieAwardDialog extends QMUIDialog implements View.OnClickListener {

    private QMUIRoundButton mBtnGet;

    public NewbieAwardDialog(Context context, String image, String name) {
        super(context);
        setContentView(R.layout.dialog_new_bie_awards);
        initView();
    }

    private void initView() {
        mBtnGet = findViewById(R.id.btn_get);
        mBtnGet.setOnClickListener(this);
        mBtnGet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the id is checked, so every click dismisses it.
        this.dismiss();
        switch (v.getId()){
            case R.id.btn_get:
                goMyWallet();
                break;
            default:
                break;
        }
    }

    private void goMyWallet() {
        // Only shows a snackbar with a received-coupon message; no screen is opened.
        ArmsUtils.snackbarText("领取书券成功");
    }
}
