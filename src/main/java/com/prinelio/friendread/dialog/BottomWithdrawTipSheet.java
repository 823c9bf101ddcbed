/*
 * Shows a bottom sheet with an icon, an optional name, a tip text and one action button whose
 * label and colors can be overridden. BottomBuilder gathers these values, and build() constructs
 * the sheet and shows it at once. initViews applies a value only when it is set: a non-null icon
 * URL, non-empty strings, and non-zero colors. Otherwise the layout's defaults remain. A tap on
 * the button dismisses the sheet and then calls the listener, if any.
 */
package com.prinelio.friendread.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.prinelio.friendread.R;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.widget.CommonShapeButton;

public class BottomWithdrawTipSheet extends QMUIBottomSheet {


    @BindView(R.id.iv_icon)
    QMUIRadiusImageView ivIcon;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;
    @BindView(R.id.btn_action)
    CommonShapeButton btnAction;
    String iconUrl;
    String tip;
    String name;
    String btnName;
    int btnNameColor, btnBorderColor, btnBackgroundColor;
    View.OnClickListener onClickListener;

    /**
     * All fields are assigned before setContentView and binding, because initViews, called last,
     * reads them.
     */
    public BottomWithdrawTipSheet(Context context, String iconUrl, String tip, String name, String btnName, int btnNameColor, int btnBorderColor, int btnBackgroundColor, View.OnClickListener onClickListener) {
        super(context);
        this.iconUrl = iconUrl;
        this.tip = tip;
        this.name = name;
        this.btnName = btnName;
        this.btnNameColor = btnNameColor;
        this.btnBorderColor = btnBorderColor;
        this.btnBackgroundColor = btnBackgroundColor;
        this.onClickListener = onClickListener;
        setContentView(R.layout.dialog_withdraw_tip);
        ButterKnife.bind(this);
        // Throws ClassCastException unless the context is an Activity.
        setOwnerActivity((Activity) context);
        initViews();
    }

    private void initViews() {
        // When the builder is used, setIconUrl turns null into an empty string. So calling
        // setIconUrl at all leads to a load attempt, and never calling it skips loading.
        if (iconUrl != null) {
            ImageLoadUtils.loadUserIcon(iconUrl, ivIcon, getContext());
        }
        // The name view is made visible only here. With an empty or null name it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(name)) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(name);
        }
        if (!TextUtils.isEmpty(tip)) {
            tvWithdrawTip.setText(tip);
        }
        if (!TextUtils.isEmpty(btnName)) {
            btnAction.setText(btnName);
        }
        // A color value of 0 counts as not set, so a fully transparent color cannot be chosen
        // through these three settings.
        if (btnNameColor != 0) {
            btnAction.setTextColor(btnNameColor);
        }
        if (btnBorderColor != 0) {
            btnAction.setmStrokeColor(btnBorderColor);
        }
        if (btnBackgroundColor != 0) {
            btnAction.setmFillColor(btnBackgroundColor);
        }
        // The listener replaces any click listener on the button. The sheet closes even when no
        // listener was given.
        btnAction.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    public static class BottomBuilder {
        private Context mContext;
        private BottomWithdrawTipSheet bottomWithdrawTipSheet;
        private String iconUrl;
        private String tip;
        private String name;
        private String btnName;
        private int btnNameColor, btnBorderColor, btnBackgroundColor;
        private View.OnClickListener onClickListener;

        public BottomBuilder(Context context) {
            this.mContext = context;
        }

        public BottomBuilder setOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public BottomBuilder setIconUrl(String iconUrl) {
            // Null is stored as an empty string, which passes the null check in initViews.
            this.iconUrl = iconUrl == null ? "" : iconUrl;
            return this;
        }

        public BottomBuilder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public BottomBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public BottomBuilder setBtnName(String btnName) {
            this.btnName = btnName;
            return this;
        }

        public BottomBuilder setBtnNameColor(int btnNameColor) {
            this.btnNameColor = btnNameColor;
            return this;
        }

        public BottomBuilder setBtnBorderColor(int btnBorderColor) {
            this.btnBorderColor = btnBorderColor;
            return this;
        }

        public BottomBuilder setBtnBackgroundColor(int btnBackgroundColor) {
            this.btnBackgroundColor = btnBackgroundColor;
            return this;
        }


        /**
         * Unlike the menu sheet builder, this one shows the sheet itself. Every call creates and
         * shows another sheet.
         */
        public BottomWithdrawTipSheet build() {
            bottomWithdrawTipSheet = new BottomWithdrawTipSheet(mContext, iconUrl, tip, name, btnName, btnNameColor, btnBorderColor, btnBackgroundColor, onClickListener);
            bottomWithdrawTipSheet.show();
            return bottomWithdrawTipSheet;
        }
    }

}
