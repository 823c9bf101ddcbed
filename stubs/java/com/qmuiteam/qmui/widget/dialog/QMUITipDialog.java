/* Stand-in for the QMUI library's QMUITipDialog: a small dark rounded Dialog with a spinner (loading icon type) and an optional tip line; hide() keeps it re-showable. */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0f);
        }
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;

        private final Context mContext;
        private int mIconType;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create(boolean cancelable) {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = QMUIDialog.dp(mContext, 20);
            box.setPadding(pad, pad, pad, pad);
            box.setMinimumWidth(QMUIDialog.dp(mContext, 100));
            box.setMinimumHeight(QMUIDialog.dp(mContext, 100));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE6000000);
            bg.setCornerRadius(QMUIDialog.dp(mContext, 12));
            box.setBackground(bg);
            // In this stub only the loading type draws an icon, unlike QMUI, whose success, fail
            // and info types (2, 3 and 4) show an icon; here they show no icon.
            if (mIconType == ICON_TYPE_LOADING) {
                ProgressBar spinner = new ProgressBar(mContext);
                spinner.setIndeterminate(true);
                spinner.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
                box.addView(spinner, new LinearLayout.LayoutParams(QMUIDialog.dp(mContext, 32), QMUIDialog.dp(mContext, 32)));
            }
            if (mTipWord != null && mTipWord.length() > 0) {
                TextView tip = new TextView(mContext);
                tip.setText(mTipWord);
                tip.setTextColor(Color.WHITE);
                tip.setTextSize(14);
                tip.setGravity(Gravity.CENTER);
                if (box.getChildCount() > 0) tip.setPadding(0, QMUIDialog.dp(mContext, 12), 0, 0);
                box.addView(tip);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }
}
