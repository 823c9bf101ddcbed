/*
 * A dialog telling the user the gold amount earned from an invite code; the amount text is set
 * only by show(String).
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.prinelio.friendread.R;

/**
 * 邀请码奖励提示弹窗
 *
 */
public class InviteCodeOpenAwardDialog extends QMUIDialog {

    private TextView   mTvGoldNumber;

    public InviteCodeOpenAwardDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_invite_code_open_award);
        initView();
    }

    private void initView() {
        mTvGoldNumber = findViewById(R.id.tv_gold_number);
    }

    public void show(String goldNumber) {
        // The text is set before show(), so the amount is already shown when the dialog appears.
        mTvGoldNumber.setText(goldNumber);
        show();
    }

}
