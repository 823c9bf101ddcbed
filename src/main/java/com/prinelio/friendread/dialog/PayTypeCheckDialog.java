/*
 * A bottom sheet confirming the payment method: tapping OK passes the click to the listener given
 * to the constructor and then dismisses the sheet. The context must be an Activity, since it is
 * cast and set as owner.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.prinelio.friendread.R;

/**
 * 支付方式确认弹窗
 *
 */
public class PayTypeCheckDialog extends QMUIBottomSheet {
    
    private View.OnClickListener onClickListener;

    public PayTypeCheckDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
        setContentView(R.layout.dialog_pay_type_check);
        setOwnerActivity((Activity) context);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.btn_ok).setOnClickListener(v-> {
            if (onClickListener != null) {
                // The listener receives the OK button itself as its view argument.
                onClickListener.onClick(v);
            }
            // The sheet closes even when no listener was given.
            this.dismiss();
        });
    }
}
