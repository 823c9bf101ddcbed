/*
 * Connects MyWalletWithdrawInfoActivity's annotated fields to the views in a given root and routes
 * taps on btn_know to onViewClicked. unbind reverses this: it nulls every field, detaches the
 * click listener, and may be called only once.
 */
package com.prinelio.friendread.mvp.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinelio.friendread.R;

public class MyWalletWithdrawInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can reach the activity's fields. It is nulled in unbind, and that null
     * is what marks the binding as cleared.
     */
    private MyWalletWithdrawInfoActivity target;

    /**
     * Kept only so that unbind can remove the listener. btn_know has no field on the activity.
     */
    private View btnKnowView;

    @UiThread
    public MyWalletWithdrawInfoActivity_ViewBinding(final MyWalletWithdrawInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is absent from source or, for the AsType
        // variants, if the view is not of the given class. A layout missing any one of these views
        // therefore fails here, not later.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.lineStep2 = Utils.findRequiredView(source, R.id.line_step_2, "field 'lineStep2'");
        target.ivIconSetp2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_setp_2, "field 'ivIconSetp2'", AppCompatImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
        target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", AppCompatTextView.class);
        target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", AppCompatTextView.class);
        target.tvWithdrawType = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'tvWithdrawType'", AppCompatTextView.class);
        target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", AppCompatTextView.class);
        target.tvServeTip = Utils.findRequiredViewAsType(source, R.id.tv_serve_tip, "field 'tvServeTip'", AppCompatTextView.class);
        // The description string names the target method, so an error for a missing btn_know
        // points at onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_know, "method 'onViewClicked'");
        btnKnowView = view;
        // DebouncingOnClickListener drops repeat taps that come in quick succession, so the finish
        // in onViewClicked is not triggered twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletWithdrawInfoActivity target = this.target;
        // A second unbind fails loudly rather than silently clearing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding counts as released even if a later line
        // throws.
        this.target = null;

        target.toolbarTitle = null;
        target.lineStep2 = null;
        target.ivIconSetp2 = null;
        target.tvStatus = null;
        target.tvStatusTime = null;
        target.tvWithdrawMoney = null;
        target.tvWithdrawType = null;
        target.tvWithdrawAccount = null;
        target.tvServeTip = null;

        // Detaching the listener releases the anonymous class's reference to target along with the
        // view.
        btnKnowView.setOnClickListener(null);
        btnKnowView = null;
    }
}
