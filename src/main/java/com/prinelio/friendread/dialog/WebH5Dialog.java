/*
 * Shows the invite-rules layout as a dialog and wires its close image to dismiss. Both steps run
 * in the constructor, so the dialog is ready before it is first shown.
 */
package com.prinelio.friendread.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.prinelio.friendread.R;

public class WebH5Dialog extends QMUIDialog {
    private AppCompatImageView mBtnClose;

    public WebH5Dialog(Context context) {
        super(context);
        setContentView(R.layout.layout_invite_rules);
        initView();
    }

    private void initView() {
        mBtnClose = (AppCompatImageView) findViewById(R.id.btn_close);
        // The cast assumes btn_close in this layout is an AppCompatImageView.
        mBtnClose.setOnClickListener(v -> dismiss());
    }

}
