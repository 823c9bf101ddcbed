/* Stand-in for the QMUI library's QMUIDialogAction: one button of a QMUIDialog; a click hands the dialog and the action's index to its ActionListener. */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class QMUIDialogAction {

    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final Context mContext;
    private final int mIconRes;
    private final CharSequence mText;
    private final int mProp;
    private final ActionListener mListener;

    public QMUIDialogAction(Context context, String text, ActionListener listener) {
        this(context, 0, text, 0, listener);
    }

    QMUIDialogAction(Context context, int iconRes, CharSequence text, int prop, ActionListener listener) {
        mContext = context;
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    View buildView(final QMUIDialog dialog, final int index) {
        TextView button = new TextView(mContext);
        button.setText(mText);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        int h = QMUIDialog.dp(mContext, 14);
        button.setPadding(h, QMUIDialog.dp(mContext, 10), h, QMUIDialog.dp(mContext, 10));
        // This stub treats only the negative prop (2) differently, unlike QMUI, which also has
        // positive (0) and neutral (1) props; here both of those get the accent colour.
        if (mProp == ACTION_PROP_NEGATIVE) {
            button.setTextColor(0xFFFA3A3A);
        } else {
            TypedValue accent = new TypedValue();
            boolean found = mContext.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                    && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT;
            button.setTextColor(found ? accent.data : 0xFF0099FF);
        }
        if (mIconRes != 0) {
            Drawable icon = mContext.getResources().getDrawable(mIconRes);
            button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            button.setCompoundDrawablePadding(QMUIDialog.dp(mContext, 4));
        }
        button.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(dialog, index);
        });
        return button;
    }
}
