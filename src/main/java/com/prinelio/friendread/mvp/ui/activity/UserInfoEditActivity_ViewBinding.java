/*
 * Connects UserInfoEditActivity's view fields to the views with matching ids in source, and routes
 * clicks on the name, age, sex and icon rows to the activity's onViewClicked. The icon row gets
 * only a click listener and no field. The four clickable views are also kept here, so unbind can
 * detach their listeners after clearing the activity's fields. Missing or wrongly typed views make
 * the lookup fail, with the quoted description used in the error.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.prinelio.friendread.R;
import com.prinelio.friendread.widget.LineControllerView;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a second unbind call throws.
     */
    private UserInfoEditActivity target;

    /**
     * These four references are held only so unbind can remove the click listeners.
     */
    private View layoutUserNameView;
    private View layoutUserOldView;
    private View layoutUserSexView;
    private View layoutUserIconView;

    @UiThread
    public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", NumberProgressBar.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", QMUIRadiusImageView.class);
        // Reused for each row that needs both a field and a click listener.
        View view;
        // Looked up once as a plain View so the same object can be cast for the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.layout_user_name, "field 'layoutUserName' and method 'onViewClicked'");
        target.layoutUserName = Utils.castView(view, R.id.layout_user_name, "field 'layoutUserName'", LineControllerView.class);
        layoutUserNameView = view;
        // ButterKnife's debouncing listener filters out clicks that follow too quickly after a
        // handled one, so a quick double tap opens an editor only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_user_old, "field 'layoutUserOld' and method 'onViewClicked'");
        target.layoutUserOld = Utils.castView(view, R.id.layout_user_old, "field 'layoutUserOld'", LineControllerView.class);
        layoutUserOldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_user_sex, "field 'layoutUserSex' and method 'onViewClicked'");
        target.layoutUserSex = Utils.castView(view, R.id.layout_user_sex, "field 'layoutUserSex'", LineControllerView.class);
        layoutUserSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The icon row is needed only as a click target, so no cast or field assignment happens
        // here.
        view = Utils.findRequiredView(source, R.id.layout_user_icon, "method 'onViewClicked'");
        layoutUserIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoEditActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.progressBar = null;
        target.ivUserIcon = null;
        target.layoutUserName = null;
        target.layoutUserOld = null;
        target.layoutUserSex = null;

        // Detaching the listeners stops these views from calling back into the activity after its
        // fields are cleared.
        layoutUserNameView.setOnClickListener(null);
        layoutUserNameView = null;
        layoutUserOldView.setOnClickListener(null);
        layoutUserOldView = null;
        layoutUserSexView.setOnClickListener(null);
        layoutUserSexView = null;
        layoutUserIconView.setOnClickListener(null);
        layoutUserIconView = null;
    }
}
