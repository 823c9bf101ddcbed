/* Stand-in for the QMUI library's QMUIDialog: an android.app.Dialog without title bar on a transparent window, plus the message and menu builders (title, message or item list, and a row of QMUIDialogActions). */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Shared part of the builders: title, actions, cancelable, and the rounded white card they sit on. */
    abstract static class Builder<B extends Builder<B>> {
        protected final Context mContext;
        private CharSequence mTitle;
        private boolean mCancelable = true;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        Builder(Context context) {
            mContext = context;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setTitle(String title) {
            mTitle = title;
            return self();
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return self();
        }

        public B addAction(QMUIDialogAction action) {
            if (action != null) mActions.add(action);
            return self();
        }

        public B addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, 0, listener);
        }

        public B addAction(int textRes, QMUIDialogAction.ActionListener listener) {
            return addAction(0, mContext.getString(textRes), 0, listener);
        }

        public B addAction(int iconRes, int textRes, int prop, QMUIDialogAction.ActionListener listener) {
            return addAction(iconRes, mContext.getString(textRes), prop, listener);
        }

        public B addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
            return addAction(new QMUIDialogAction(mContext, iconRes, text, prop, listener));
        }

        /** The middle part of the card (message, item list). */
        abstract View onCreateContent(QMUIDialog dialog);

        /**
         * Colours, text sizes, paddings and the card width are fixed in this stub, unlike QMUI,
         * which takes them from its dialog theme attributes.
         */
        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(mContext);
            LinearLayout card = new LinearLayout(mContext);
            card.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(dp(mContext, 12));
            card.setBackground(bg);
            int pad = dp(mContext, 20);
            if (mTitle != null && mTitle.length() > 0) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setTextColor(0xFF333333);
                title.setPadding(pad, pad, pad, 0);
                card.addView(title);
            }
            View content = onCreateContent(dialog);
            if (content != null) card.addView(content);
            if (!mActions.isEmpty()) {
                LinearLayout row = new LinearLayout(mContext);
                row.setGravity(Gravity.END);
                row.setPadding(dp(mContext, 12), 0, dp(mContext, 12), dp(mContext, 8));
                for (int i = 0; i < mActions.size(); i++) row.addView(mActions.get(i).buildView(dialog, i));
                card.addView(row);
            }
            dialog.setContentView(card);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            int width = Math.min(mContext.getResources().getDisplayMetrics().widthPixels * 4 / 5, dp(mContext, 320));
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public static class MessageDialogBuilder extends Builder<MessageDialogBuilder> {
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            super(context);
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        @Override
        View onCreateContent(QMUIDialog dialog) {
            if (mMessage == null || mMessage.length() == 0) return null;
            TextView message = new TextView(mContext);
            message.setText(mMessage);
            message.setTextSize(15);
            message.setTextColor(0xFF666666);
            message.setLineSpacing(0, 1.2f);
            int pad = dp(mContext, 20);
            message.setPadding(pad, pad, pad, pad);
            ScrollView scroll = new ScrollView(mContext);
            scroll.addView(message);
            return scroll;
        }
    }

    public static class MenuDialogBuilder extends Builder<MenuDialogBuilder> {
        private final List<CharSequence> mItems = new ArrayList<>();
        private DialogInterface.OnClickListener mListener;

        public MenuDialogBuilder(Context context) {
            super(context);
        }

        public MenuDialogBuilder addItems(String[] items, DialogInterface.OnClickListener listener) {
            for (String item : items) mItems.add(item);
            mListener = listener;
            return this;
        }

        @Override
        View onCreateContent(final QMUIDialog dialog) {
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setPadding(0, dp(mContext, 8), 0, dp(mContext, 8));
            for (int i = 0; i < mItems.size(); i++) {
                final int index = i;
                TextView item = new TextView(mContext);
                item.setText(mItems.get(i));
                item.setTextSize(16);
                item.setTextColor(0xFF333333);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setMinHeight(dp(mContext, 52));
                item.setPadding(dp(mContext, 24), 0, dp(mContext, 24), 0);
                item.setOnClickListener(v -> {
                    if (mListener != null) mListener.onClick(dialog, index);
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            ScrollView scroll = new ScrollView(mContext);
            scroll.addView(list);
            return scroll;
        }
    }
}
