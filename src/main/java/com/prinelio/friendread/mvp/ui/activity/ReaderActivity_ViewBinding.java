/*
 * Connects ReaderActivity's views to its fields and sends clicks on eleven views to the activity's
 * single onViewClicked handler. Each clickable view is also kept in a private field of this class,
 * because unbind must detach its listener. Three of those views (service, vip and vip-center) have
 * no activity field at all. The constructor must run with a fully inflated source view. unbind
 * first nulls the activity fields, then removes every listener, and works only once.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zchu.reader.PageView;
import com.prinelio.friendread.R;

public class ReaderActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value means the bindings are already
     * gone.
     */
    private ReaderActivity target;

    /**
     * One field per view that gets a click listener, eleven in all, so unbind can reach each view,
     * including the three with no activity field.
     */
    private View viewReadTvPreChapter;
    private View viewReadTvNextChapter;
    private View viewReadTvCategory;
    private View viewReadTvNightMode;
    private View viewReadTvSetting;
    private View viewBtnDownload;
    private View viewTvGetTokenTip;
    private View viewBtnBuyBook;
    private View viewBtnService;
    private View viewBtnVip;
    private View viewTvVipCenter;

    @UiThread
    public ReaderActivity_ViewBinding(final ReaderActivity target, View source) {
        this.target = target;

        // Reused scratch variable for each view that needs both a field cast and a click listener.
        View view;
        // Each required lookup fails if the id is absent or the view is of another type; the text
        // argument names the field in the error.
        target.pvRead = Utils.findRequiredViewAsType(source, R.id.pv_read, "field 'pvRead'", PageView.class);
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up in two steps (find, then cast) so the same view object can go into the typed
        // activity field, into this class's field and get a listener. The description names both
        // the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.read_tv_pre_chapter, "field 'readTvPreChapter' and method 'onViewClicked'");
        target.readTvPreChapter = Utils.castView(view, R.id.read_tv_pre_chapter, "field 'readTvPreChapter'", TextView.class);
        viewReadTvPreChapter = view;
        // The debouncing listener drops rapid repeat clicks. doClick passes the clicked view on,
        // which lets the one onViewClicked method serve all eleven views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both seek bars are bound only as fields; no listener is attached here.
        target.readSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'readSbChapterProgress'", SeekBar.class);
        target.readSbBrightnessProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_brightness_progress, "field 'readSbBrightnessProgress'", SeekBar.class);
        // Same find, cast, store and listen pattern as the previous-chapter view.
        view = Utils.findRequiredView(source, R.id.read_tv_next_chapter, "field 'readTvNextChapter' and method 'onViewClicked'");
        target.readTvNextChapter = Utils.castView(view, R.id.read_tv_next_chapter, "field 'readTvNextChapter'", TextView.class);
        viewReadTvNextChapter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", TextView.class);
        // The chapter-list, night-mode and settings views below follow the same pattern as the
        // chapter buttons.
        view = Utils.findRequiredView(source, R.id.read_tv_category, "field 'readTvCategory' and method 'onViewClicked'");
        target.readTvCategory = Utils.castView(view, R.id.read_tv_category, "field 'readTvCategory'", TextView.class);
        viewReadTvCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.read_tv_night_mode, "field 'readTvNightMode' and method 'onViewClicked'");
        target.readTvNightMode = Utils.castView(view, R.id.read_tv_night_mode, "field 'readTvNightMode'", TextView.class);
        viewReadTvNightMode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.read_tv_setting, "field 'readTvSetting' and method 'onViewClicked'");
        target.readTvSetting = Utils.castView(view, R.id.read_tv_setting, "field 'readTvSetting'", TextView.class);
        viewReadTvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These layout and list views are only bound as fields, with no click handling.
        target.readBottom = Utils.findRequiredViewAsType(source, R.id.read_bottom, "field 'readBottom'", LinearLayout.class);
        target.tvSectionProgress = Utils.findRequiredViewAsType(source, R.id.tv_section_progress, "field 'tvSectionProgress'", TextView.class);
        target.llSectionProgress = Utils.findRequiredViewAsType(source, R.id.ll_section_progress, "field 'llSectionProgress'", LinearLayout.class);
        target.readRvSection = Utils.findRequiredViewAsType(source, R.id.read_rv_section, "field 'readRvSection'", RecyclerView.class);
        target.readSide = Utils.findRequiredViewAsType(source, R.id.read_side, "field 'readSide'", LinearLayout.class);
        target.readDrawer = Utils.findRequiredViewAsType(source, R.id.read_drawer, "field 'readDrawer'", DrawerLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // Download is clickable and also kept as a TextView field.
        view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
        target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", TextView.class);
        viewBtnDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field names differ from the layout ids: layout_small_ad becomes footAd,
        // layout_small_ad_2 becomes footAd2 and layout_page_ad becomes vsPageAd. The quoted text
        // uses the field name.
        target.footAd = Utils.findRequiredViewAsType(source, R.id.layout_small_ad, "field 'footAd'", FrameLayout.class);
        target.footAd2 = Utils.findRequiredViewAsType(source, R.id.layout_small_ad_2, "field 'footAd2'", FrameLayout.class);
        target.vsPageAd = Utils.findRequiredViewAsType(source, R.id.layout_page_ad, "field 'vsPageAd'", FrameLayout.class);
        // These two field names keep underscores, as they are declared in the activity.
        target.layout_c_content = Utils.findRequiredViewAsType(source, R.id.layout_c_content, "field 'layout_c_content'", ConstraintLayout.class);
        target.tv_foot_ad_tip = Utils.findRequiredViewAsType(source, R.id.tv_foot_ad_tip, "field 'tv_foot_ad_tip'", TextView.class);
        target.layoutPageAdRoot = Utils.findRequiredViewAsType(source, R.id.layout_page_ad_root, "field 'layoutPageAdRoot'", LinearLayout.class);
        target.tvTokenCount = Utils.findRequiredViewAsType(source, R.id.tv_token_count, "field 'tvTokenCount'", TextView.class);
        target.tvBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_book_price, "field 'tvBookPrice'", TextView.class);
        // The token tip text is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.tv_get_token_tip, "field 'tvGetTokenTip' and method 'onViewClicked'");
        target.tvGetTokenTip = Utils.castView(view, R.id.tv_get_token_tip, "field 'tvGetTokenTip'", TextView.class);
        viewTvGetTokenTip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_book, "field 'btnBuyBook' and method 'onViewClicked'");
        // Cast to QMUIRoundButton rather than TextView, so the layout view must be that type or
        // castView fails.
        target.btnBuyBook = Utils.castView(view, R.id.btn_buy_book, "field 'btnBuyBook'", QMUIRoundButton.class);
        viewBtnBuyBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutBottomBuy = Utils.findRequiredViewAsType(source, R.id.layout_bottom_buy, "field 'layoutBottomBuy'", ConstraintLayout.class);
        // The description mentions only the method because no activity field exists; this class's
        // field is the only reference to the view.
        view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
        viewBtnService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The vip button and vip-center text below are also listener-only, with no activity field.
        view = Utils.findRequiredView(source, R.id.btn_vip, "method 'onViewClicked'");
        viewBtnVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_center, "method 'onViewClicked'");
        viewTvVipCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReaderActivity target = this.target;
        // A second unbind throws here because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference the activity holds, so the views are not reached through
        // it after unbind.
        target.pvRead = null;
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.readTvPreChapter = null;
        target.readSbChapterProgress = null;
        target.readSbBrightnessProgress = null;
        target.readTvNextChapter = null;
        target.tvSectionName = null;
        target.readTvCategory = null;
        target.readTvNightMode = null;
        target.readTvSetting = null;
        target.readBottom = null;
        target.tvSectionProgress = null;
        target.llSectionProgress = null;
        target.readRvSection = null;
        target.readSide = null;
        target.readDrawer = null;
        target.appbar = null;
        target.btnDownload = null;
        target.footAd = null;
        target.footAd2 = null;
        target.vsPageAd = null;
        target.layout_c_content = null;
        target.tv_foot_ad_tip = null;
        target.layoutPageAdRoot = null;
        target.tvTokenCount = null;
        target.tvBookPrice = null;
        target.tvGetTokenTip = null;
        target.btnBuyBook = null;
        target.layoutBottomBuy = null;

        // Each listener is removed before the reference is dropped. The anonymous listeners
        // capture the activity, so a view that outlives the binding would otherwise still point at
        // it.
        viewReadTvPreChapter.setOnClickListener(null);
        viewReadTvPreChapter = null;
        viewReadTvNextChapter.setOnClickListener(null);
        viewReadTvNextChapter = null;
        viewReadTvCategory.setOnClickListener(null);
        viewReadTvCategory = null;
        viewReadTvNightMode.setOnClickListener(null);
        viewReadTvNightMode = null;
        viewReadTvSetting.setOnClickListener(null);
        viewReadTvSetting = null;
        viewBtnDownload.setOnClickListener(null);
        viewBtnDownload = null;
        viewTvGetTokenTip.setOnClickListener(null);
        viewTvGetTokenTip = null;
        viewBtnBuyBook.setOnClickListener(null);
        viewBtnBuyBook = null;
        // The last three views are reachable only through these fields, so this is the only place
        // their listeners can be detached.
        viewBtnService.setOnClickListener(null);
        viewBtnService = null;
        viewBtnVip.setOnClickListener(null);
        viewBtnVip = null;
        viewTvVipCenter.setOnClickListener(null);
        viewTvVipCenter = null;
    }
}
