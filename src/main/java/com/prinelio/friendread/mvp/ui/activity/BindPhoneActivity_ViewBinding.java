/*
 * Connects BindPhoneActivity's bound fields and its onClick handler to views in an inflated
 * layout, and undoes that in unbind. The constructor looks up each required id in source and casts
 * it to the field's type. It installs debouncing click listeners on the confirm button and the
 * toolbar back view, and both forward to target.onClick. Those two views are kept so unbind can
 * detach their listeners; unbind may run only once.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.SendVerificationCodeView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as released.
     */
    private BindPhoneActivity target;

    private View sureBtnView;
    private View backBtnView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.bind_phone_sure_btn, "field 'sure_btn' and method 'onClick'");
        target.sure_btn = Utils.castView(view, R.id.bind_phone_sure_btn, "field 'sure_btn'", QMUIRoundButton.class);
        sureBtnView = view;
        // The debouncing listener drops rapid repeat clicks before doClick forwards the view, so
        // onClick can tell the button from the back view by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.phone_edit = Utils.findRequiredViewAsType(source, R.id.bind_phone_input_phone_edit, "field 'phone_edit'", EditText.class);
        target.code_edit = Utils.findRequiredViewAsType(source, R.id.bind_phone_verification_code_edit, "field 'code_edit'", EditText.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'title_tv'", TextView.class);
        target.sendVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.bind_phone_send_code_btn, "field 'sendVerificationCodeView'", SendVerificationCodeView.class);

        // The back view has no field on the activity; only its listener is wired, so its reference
        // is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws. Nulling target right after the check is what makes the next call
        // fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's view references once the layout is torn down.
        target.sure_btn = null;
        target.phone_edit = null;
        target.code_edit = null;
        target.title_tv = null;
        target.sendVerificationCodeView = null;

        sureBtnView.setOnClickListener(null);
        sureBtnView = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
