/*
 * Binds the fourteen view fields of TypeBookStackAdHolder and sends taps on seven of them to its
 * onViewClicked method. Views that carry a click listener are also kept in private fields here, so
 * unbind can detach those listeners after clearing the holder's fields. One binding serves one
 * holder and can be unbound once.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;
import com.prinelio.friendread.R;

public class TypeBookStackAdHolder_ViewBinding implements Unbinder {
    private TypeBookStackAdHolder target;

    /**
     * One field per clickable view, kept so unbind can remove that view's listener after the
     * holder's own fields are nulled.
     */
    private View tvCalssifyClick;
    private View tvListenerClick;
    private View tvRankingListClick;
    private View tvVipMonthlyClick;
    private View tvFreeCalssifyClick;
    private View tvFreeRankingListClick;
    private View btnVipPayClick;

    @UiThread
    public TypeBookStackAdHolder_ViewBinding(final TypeBookStackAdHolder target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Click-bound views use findRequiredView followed by castView, so a single lookup serves
        // both the field and the listener, and the error message names both the field and the
        // method.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_calssify, "field 'tvCalssify' and method 'onViewClicked'");
        target.tvCalssify = Utils.castView(view, R.id.tv_calssify, "field 'tvCalssify'", TextView.class);
        tvCalssifyClick = view;
        // DebouncingOnClickListener drops further taps on any debounced view until the main looper
        // runs again, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v is the tapped view; onViewClicked switches on its id to choose the action.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_listener, "field 'tvListener' and method 'onViewClicked'");
        target.tvListener = Utils.castView(view, R.id.tv_listener, "field 'tvListener'", TextView.class);
        tvListenerClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ranking_list, "field 'tvRankingList' and method 'onViewClicked'");
        target.tvRankingList = Utils.castView(view, R.id.tv_ranking_list, "field 'tvRankingList'", TextView.class);
        tvRankingListClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_monthly, "field 'tvVipMonthly' and method 'onViewClicked'");
        target.tvVipMonthly = Utils.castView(view, R.id.tv_vip_monthly, "field 'tvVipMonthly'", TextView.class);
        tvVipMonthlyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layoutChoicenessCalssify has no click binding, so it gets only the typed lookup and
        // nothing is stored for unbind.
        target.layoutChoicenessCalssify = Utils.findRequiredViewAsType(source, R.id.layout_choiceness_calssify, "field 'layoutChoicenessCalssify'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_free_calssify, "field 'tvFreeCalssify' and method 'onViewClicked'");
        target.tvFreeCalssify = Utils.castView(view, R.id.tv_free_calssify, "field 'tvFreeCalssify'", TextView.class);
        tvFreeCalssifyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_free_ranking_list, "field 'tvFreeRankingList' and method 'onViewClicked'");
        target.tvFreeRankingList = Utils.castView(view, R.id.tv_free_ranking_list, "field 'tvFreeRankingList'", TextView.class);
        tvFreeRankingListClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The panel containers and user views carry no listener, so each is found with one typed
        // call.
        target.layoutFreeCalssify = Utils.findRequiredViewAsType(source, R.id.layout_free_calssify, "field 'layoutFreeCalssify'", LinearLayout.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", QMUIRadiusImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
        target.tvVipTip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tvVipTip'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_vip_pay, "field 'btnVipPay' and method 'onViewClicked'");
        // btn_vip_pay must be a QMUIRoundButton; otherwise the cast throws an error that names the
        // field.
        target.btnVipPay = Utils.castView(view, R.id.btn_vip_pay, "field 'btnVipPay'", QMUIRoundButton.class);
        btnVipPayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last lookup; if any earlier id was missing, the constructor would already have
        // thrown with the holder's fields only partly assigned.
        target.layoutVipCalssify = Utils.findRequiredViewAsType(source, R.id.layout_vip_calssify, "field 'layoutVipCalssify'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is set to null before any clearing, so a second unbind throws instead of touching
        // the already-null click fields.
        TypeBookStackAdHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's fields are cleared first, so the holder no longer references the item's
        // views.
        target.banner = null;
        target.tvCalssify = null;
        target.tvListener = null;
        target.tvRankingList = null;
        target.tvVipMonthly = null;
        target.layoutChoicenessCalssify = null;
        target.tvFreeCalssify = null;
        target.tvFreeRankingList = null;
        target.layoutFreeCalssify = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvVipTip = null;
        target.btnVipPay = null;
        target.layoutVipCalssify = null;

        // Each stored view loses its listener and is then dropped. This relies on every click
        // field being set, which the constructor always does when it returns normally.
        tvCalssifyClick.setOnClickListener(null);
        tvCalssifyClick = null;
        tvListenerClick.setOnClickListener(null);
        tvListenerClick = null;
        tvRankingListClick.setOnClickListener(null);
        tvRankingListClick = null;
        tvVipMonthlyClick.setOnClickListener(null);
        tvVipMonthlyClick = null;
        tvFreeCalssifyClick.setOnClickListener(null);
        tvFreeCalssifyClick = null;
        tvFreeRankingListClick.setOnClickListener(null);
        tvFreeRankingListClick = null;
        btnVipPayClick.setOnClickListener(null);
        btnVipPayClick = null;
    }
}
