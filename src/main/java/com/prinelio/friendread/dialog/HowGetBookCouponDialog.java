/*
 * A fixed-width dialog explaining how to get book coupons, filling its title and content from the
 * cached app config. It overrides BaseDialog hooks for the layout id, the width, and initView,
 * which binds the views, wires the close button and fills in the text.
 */
package com.prinelio.friendread.dialog;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.dialog.BaseDialog;

public class HowGetBookCouponDialog extends BaseDialog {

    TextView tvTitle;
    TextView tvContent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        // ScrollingMovementMethod lets long content scroll inside the TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        findViewById(R.id.btn_close).setOnClickListener(
            view -> HowGetBookCouponDialog.this.dismiss());
        ConfigBean.BookCouponSource book_coupon_source = LoginCacheUtil.getConfig()
            .getBook_coupon_source();
        // With no coupon-source entry, the title and content keep the text set in the layout.
        if (book_coupon_source == null) {
            return;
        }
        tvTitle.setText(book_coupon_source.getTitle());
        tvContent.setText(book_coupon_source.getContent());
    }

    @Override
    protected int getDialogWidth() {
        // The width is given as 268 dp and converted to pixels for the current screen density.
        return com.jess.arms.utils.ArmsUtils.dip2px(getContext(), 268.0F);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_how_get_book_coupon;
    }
}
