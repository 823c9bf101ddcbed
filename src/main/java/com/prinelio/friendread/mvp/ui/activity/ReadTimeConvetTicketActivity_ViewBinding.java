/*
 * Connects the ticket activity's four view fields to views found by id in a source view, and
 * clears them again on unbind. The constructor fills the fields and unbind nulls them. Each
 * binding object can be unbound only once, because the second call throws.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.R;

public class ReadTimeConvetTicketActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards marks the bindings as
     * cleared.
     */
    private ReadTimeConvetTicketActivity target;

    @UiThread
    public ReadTimeConvetTicketActivity_ViewBinding(ReadTimeConvetTicketActivity target, View source) {
        this.target = target;

        // Fails if the id is missing from the layout or the view has another type; the quoted text
        // names the field in that error.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", QMUIRadiusImageView.class);
        target.tvReadTimeToday = Utils.findRequiredViewAsType(source, R.id.tv_read_time_today, "field 'tvReadTimeToday'", AppCompatTextView.class);
        target.tvChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tvChangeTip'", AppCompatTextView.class);
        target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'ivStep'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadTimeConvetTicketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind hits the null check above and throws.
        this.target = null;

        target.ivUserIcon = null;
        target.tvReadTimeToday = null;
        target.tvChangeTip = null;
        target.ivStep = null;
    }
}
