/*
 * Builds a loading tip dialog and wraps it, together with its activity, in TipDialog, whose show
 * and dismiss check the current state first, so both are safe to call repeatedly. The extra method
 * names all forward to those two.
 */
package com.prinelio.friendread.lib.qmuiteam;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Loading dialogs for screens: a QMUI tip dialog with a spinner that is only shown while its
 * activity is alive.
 */
public class QMUITipDialogHelper {

    public static TipDialog create(Activity activity) {
        return createLoadingDialog(activity);
    }

    public static TipDialog createLoadingDialog(Activity activity) {
        return new TipDialog(activity, new QMUITipDialog.Builder(activity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create(false));
    }

    public static class TipDialog {
        private final Activity activity;
        private final QMUITipDialog dialog;

        TipDialog(Activity activity, QMUITipDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        public void show() {
            // The dialog is not shown once the activity is finishing, which avoids opening a
            // window on a closing activity, and a second show while it is visible is a no-op.
            if (!activity.isFinishing() && !dialog.isShowing()) dialog.show();
        }

        public void showDialog() {
            show();
        }

        public void dismiss() {
            // Calling this when the dialog is not showing does nothing.
            if (dialog.isShowing()) dialog.dismiss();
        }

        public void dismissDialog() {
            dismiss();
        }

        public void hide() {
            dismiss();
        }
    }
}
