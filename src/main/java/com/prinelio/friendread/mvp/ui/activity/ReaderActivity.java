/*
 * Reading screen that wires a PageView to ReaderAdapter and a catalog drawer to CategoryAdapter,
 * and connects both to ReaderPresenter. initData applies the stored ReadSettings, sets up the
 * catalog and the two seek bars, then asks the presenter to open the book. The presenter answers
 * through the BookView methods below, which fill the adapters, move the page, show the lock bar
 * and place ads. ReadSettings holds text size, colors, brightness, volume-key paging and
 * keep-screen-on, and changes to it are applied through applyReadSettings or applyBrightness. The
 * foot-ad countdown starts on the first resume, and reading progress is saved on every pause.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zchu.reader.PageView;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.BookChapterBean;
import com.prinelio.friendread.bean.BookChapterContentBean;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookLockInfoBean;
import com.prinelio.friendread.bean.DownloadItemBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.component.ReaderComponent;
import com.prinelio.friendread.dialog.BookCacheMenuSheet;
import com.prinelio.friendread.dialog.HowGetBookCouponDialog;
import com.prinelio.friendread.dialog.ReaderVideoAdDialog;
import com.prinelio.friendread.mvp.contract.reader.BookView;
import com.prinelio.friendread.mvp.presenter.ReaderPresenter;
import com.prinelio.friendread.mvp.ui.adapter.CategoryAdapter;
import com.prinelio.friendread.mvp.ui.adapter.MenuItemAdapter;
import com.prinelio.friendread.mvp.ui.adapter.MenuItemAdapter.MenuAction;
import com.prinelio.friendread.mvp.ui.adapter.ReaderAdapter;
import com.prinelio.friendread.utils.FragmentWrapper;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.utils.ReadSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Reading screen. Extras: book_id, book_part (chapter number; below 2 resumes a shelf book where it
 * was left), book_page. A tap in the middle of the page shows or hides the menus; the catalog is a
 * drawer; chapters past the book's free part show only their first page with the buy bar.
 */
@Route(path = "/tingshuo/activity/book_reader")
public class ReaderActivity extends BaseActivity<ReaderPresenter> implements BookView {

    /**
     * Night mode is recognised only by the stored page background being exactly this color, so
     * changing the value makes backgrounds saved earlier read as day mode.
     */
    private static final int NIGHT_PAGE_BACKGROUND = Color.parseColor("#1E1E1E");
    /**
     * Text color paired with the night background; the day colors come from resources in the night
     * toggle.
     */
    private static final int NIGHT_TEXT = Color.parseColor("#8A8A8A");
    /** Seconds between foot ad reloads. */
    private static final int FOOT_AD_PERIOD = 60;

    @BindView(R.id.pv_read)
    PageView pvRead;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.read_tv_pre_chapter)
    TextView readTvPreChapter;
    @BindView(R.id.read_sb_chapter_progress)
    SeekBar readSbChapterProgress;
    @BindView(R.id.read_sb_brightness_progress)
    SeekBar readSbBrightnessProgress;
    @BindView(R.id.read_tv_next_chapter)
    TextView readTvNextChapter;
    @BindView(R.id.tv_section_name)
    TextView tvSectionName;
    @BindView(R.id.read_tv_category)
    TextView readTvCategory;
    @BindView(R.id.read_tv_night_mode)
    TextView readTvNightMode;
    @BindView(R.id.read_tv_setting)
    TextView readTvSetting;
    @BindView(R.id.read_bottom)
    LinearLayout readBottom;
    @BindView(R.id.tv_section_progress)
    TextView tvSectionProgress;
    @BindView(R.id.ll_section_progress)
    LinearLayout llSectionProgress;
    @BindView(R.id.read_rv_section)
    RecyclerView readRvSection;
    @BindView(R.id.read_side)
    LinearLayout readSide;
    @BindView(R.id.read_drawer)
    DrawerLayout readDrawer;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.btn_download)
    TextView btnDownload;
    /**
     * Container for PAGE_FOOT ads, and also the view that getAdContainer returns.
     */
    @BindView(R.id.layout_small_ad)
    FrameLayout footAd;
    @BindView(R.id.layout_small_ad_2)
    FrameLayout footAd2;
    /**
     * Container for every other ad type; its parent layoutPageAdRoot is shown only on ad pages.
     */
    @BindView(R.id.layout_page_ad)
    FrameLayout vsPageAd;
    /**
     * Receives the page background color in applyReadSettings.
     */
    @BindView(R.id.layout_c_content)
    ConstraintLayout layout_c_content;
    @BindView(R.id.tv_foot_ad_tip)
    TextView tv_foot_ad_tip;
    @BindView(R.id.layout_page_ad_root)
    LinearLayout layoutPageAdRoot;
    @BindView(R.id.tv_token_count)
    TextView tvTokenCount;
    @BindView(R.id.tv_book_price)
    TextView tvBookPrice;
    @BindView(R.id.tv_get_token_tip)
    TextView tvGetTokenTip;
    @BindView(R.id.btn_buy_book)
    QMUIRoundButton btnBuyBook;
    /**
     * refreshLockBar shows this while the chapter on screen is locked and hides it otherwise.
     */
    @BindView(R.id.layout_bottom_buy)
    ConstraintLayout layoutBottomBuy;

    /**
     * Both adapters are filled by the inject call in setupActivityComponent and used in initData,
     * so injection has to run first.
     */
    @Inject
    ReaderAdapter readerAdapter;
    @Inject
    CategoryAdapter categoryAdapter;

    /**
     * Id from the book_id extra; it is passed to openBook, unlockBook, addToBookshelf and the
     * chapter ad dialog.
     */
    private String bookId;
    /**
     * Null until showLockInfo runs; buyBook compares coupon counts only once it is set.
     */
    private BookLockInfoBean lockInfo;
    private QMUITipDialog loadingDialog;
    /**
     * Latest chapter ad dialog; isReadingAdShowing reports whether it is still showing.
     */
    private ReaderVideoAdDialog chapterAdDialog;
    /**
     * Limits the foot-ad countdown to one start per activity instance, since onResume runs on
     * every return.
     */
    private boolean footAdStarted;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ReaderComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reader;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bookId = getIntent().getStringExtra("book_id");
        toolbarBack.setOnClickListener(v -> finish());
        pvRead.setAdapter(readerAdapter);
        // The PageView reports page events straight to the presenter, while content reaches it
        // through readerAdapter.
        pvRead.setReaderListener(mPresenter);
        // A tap on the page flips both menu bars, using the toolbar's visibility as the current
        // state.
        pvRead.setOnClickListener(v -> setMenuShown(appbar.getVisibility() != View.VISIBLE));
        // Stored text size, colors, keep-screen-on and brightness are applied before any content
        // is opened.
        applyReadSettings();

        readRvSection.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter.bindToRecyclerView(readRvSection);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            readDrawer.closeDrawers();
            // The drawer closes first, then the chapter is loaded by its number rather than its
            // list position.
            mPresenter.loadChapter(categoryAdapter.getItem(position).getNumberInt());
        });
        readSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is a catalog position, with the max set to size minus one in
                // showChapters; the null check covers a position that has no item. For 120
                // chapters, progress 9 shows 10/120.
                BookChapterBean chapter = categoryAdapter.getItem(progress);
                // Changes made by setProgress in showCurrentChapter arrive with fromUser false and
                // leave the overlay hidden.
                if (!fromUser || chapter == null) return;
                llSectionProgress.setVisibility(View.VISIBLE);
                tvSectionName.setText(chapter.getTitle());
                tvSectionProgress.setText((progress + 1) + "/" + categoryAdapter.getData().size());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The chapter is loaded only when the thumb is released, not during the drag.
                llSectionProgress.setVisibility(View.GONE);
                BookChapterBean chapter = categoryAdapter.getItem(seekBar.getProgress());
                if (chapter != null) mPresenter.loadChapter(chapter.getNumberInt());
            }
        });
        // Starts at the stored brightness value, which applyBrightness divides by 255.
        readSbBrightnessProgress.setProgress(ReadSettings.getInstance().getBrightness());
        readSbBrightnessProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                ReadSettings.getInstance().setBrightness(progress);
                // Moving the bar turns automatic brightness off, so the chosen value takes effect
                // at once.
                ReadSettings.getInstance().setBrightnessAuto(false);
                applyBrightness();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Missing extras default to chapter 1 and page 0.
        mPresenter.openBook(bookId, getIntent().getIntExtra("book_part", 1), getIntent().getIntExtra("book_page", 0));
        mPresenter.startReadTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started once this screen is the current activity, which the foot ad manager is built on.
        if (!footAdStarted && LoginCacheUtil.isAdEnabled()) {
            // Set before the call so that later resumes skip it; if ads are off at the first
            // resume, a later resume can still start the countdown.
            footAdStarted = true;
            mPresenter.startCountdown(FOOT_AD_PERIOD);
        }
    }

    private void applyReadSettings() {
        ReadSettings settings = ReadSettings.getInstance();
        pvRead.setTextSize(settings.getTextSize());
        pvRead.setTextColor(settings.getTextColor());
        layout_c_content.setBackgroundColor(settings.getPageBackground());
        readTvNightMode.setText(isNightMode() ? "日间" : "夜间");
        // The flag is added or cleared on every call, so turning the setting off also takes
        // effect.
        if (settings.isTextNormallyOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        applyBrightness();
    }

    private void applyBrightness() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system. Otherwise the stored value
        // is scaled to 0..1 with a floor of 1: 128 gives about 0.50 and 0 gives 1/255, so the
        // window never gets a zero override.
        params.screenBrightness = ReadSettings.getInstance().isBrightnessAuto()
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                : Math.max(1, ReadSettings.getInstance().getBrightness()) / 255f;
        getWindow().setAttributes(params);
    }

    private boolean isNightMode() {
        // Compares the stored background with NIGHT_PAGE_BACKGROUND; no separate night flag is
        // read here.
        return ReadSettings.getInstance().getPageBackground() == NIGHT_PAGE_BACKGROUND;
    }

    private void setMenuShown(boolean shown) {
        appbar.setVisibility(shown ? View.VISIBLE : View.GONE);
        readBottom.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The section overlay is hidden in both cases, so it does not linger after the menus
        // change.
        llSectionProgress.setVisibility(View.GONE);
    }

    /** The buy bar shows while the chapter on screen is locked. */
    private void refreshLockBar() {
        // Reads the lock from readerAdapter for the section the PageView shows, so it has to run
        // after any page, chapter or lock change.
        layoutBottomBuy.setVisibility(readerAdapter.isLock(pvRead.getCurrentSection()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.read_tv_pre_chapter, R.id.read_tv_next_chapter, R.id.read_tv_category, R.id.read_tv_night_mode,
            R.id.read_tv_setting, R.id.btn_download, R.id.tv_get_token_tip, R.id.btn_buy_book, R.id.btn_service,
            R.id.btn_vip, R.id.tv_vip_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.read_tv_pre_chapter:
                mPresenter.toPrevChapter();
                break;
            case R.id.read_tv_next_chapter:
                mPresenter.toNextChapter();
                break;
            case R.id.read_tv_category:
                setMenuShown(false);
                // Math.max keeps a negative current section from reaching scrollToPosition.
                readRvSection.scrollToPosition(Math.max(0, categoryAdapter.getCurrentSection()));
                readDrawer.openDrawer(GravityCompat.START);
                break;
            case R.id.read_tv_night_mode:
                // Background and text color are switched together and then applied through
                // applyReadSettings, which also updates the 日间/夜间 label.
                boolean night = !isNightMode();
                ReadSettings.getInstance().setNightMode(night);
                ReadSettings.getInstance().setPageBackground(night ? NIGHT_PAGE_BACKGROUND
                        : ContextCompat.getColor(this, R.color.read_theme_white_page_background));
                ReadSettings.getInstance().setTextColor(night ? NIGHT_TEXT
                        : ContextCompat.getColor(this, R.color.read_theme_white_text));
                applyReadSettings();
                break;
            case R.id.read_tv_setting:
                setMenuShown(false);
                showSettingMenu();
                break;
            case R.id.btn_download:
                setMenuShown(false);
                showCacheMenu();
                break;
            case R.id.tv_get_token_tip:
                ((HowGetBookCouponDialog) FragmentWrapper.create(HowGetBookCouponDialog.class).getFragment()).loadDialog(this);
                break;
            case R.id.btn_buy_book:
                buyBook();
                break;
            case R.id.btn_service:
                ARouter.getInstance().build("/tingshuo/activity/user_feedback").navigation();
                break;
            case R.id.btn_vip:
            // Both VIP entries open the same route.
            case R.id.tv_vip_center:
                ARouter.getInstance().build("/tingshuo/activity/user_vip").navigation();
                break;
            default:
                break;
        }
    }

    private void buyBook() {
        // A logged-out user, or one with no stored record, is sent to login. With lockInfo set, 3
        // coupons against a price of 5 shows 书券不足; while lockInfo is still null, the unlock
        // request goes out without the local check.
        UserInfoBean user = LoginCacheUtil.isLogin() ? DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId()) : null;
        if (user == null) {
            ARouter.getInstance().build("/tingshuo/activity/login").navigation();
        } else if (lockInfo != null && user.getBook_coupon_num() < lockInfo.getBook_coupon()) {
            showMessage("书券不足");
        } else {
            mPresenter.unlockBook(bookId);
        }
    }

    private void showCacheMenu() {
        int all = categoryAdapter.getData().size();
        // counts lines up with the three items by index. all is read when the menu opens, so an
        // empty catalog makes the third choice request 0 chapters; for 300 chapters the choices
        // request 50, 100 and 300.
        int[] counts = {50, 100, all};
        List<DownloadItemBean> items = Arrays.asList(new DownloadItemBean("后面50章"),
                new DownloadItemBean("后面100章"), new DownloadItemBean("后面全部章节"));
        new BookCacheMenuSheet(this, items, position -> mPresenter.downloadChapters(counts[position], false)).show();
    }

    private void showSettingMenu() {
        ReadSettings settings = ReadSettings.getInstance();
        MenuAction bigger = new MenuAction("字号 A+");
        MenuAction smaller = new MenuAction("字号 A-");
        // A MenuAction status of 1 means the toggle is on, and 0 means off.
        MenuAction autoBrightness = new MenuAction("亮度跟随系统", settings.isBrightnessAuto() ? 1 : 0);
        MenuAction volumeFlip = new MenuAction("音量键翻页", settings.isVolumeButtonFlipOver() ? 1 : 0);
        MenuAction screenOn = new MenuAction("阅读时屏幕常亮", settings.isTextNormallyOn() ? 1 : 0);
        // Read once when the menu opens; the shelf row is either a push toggle for a collected
        // book or an add entry for one that is not.
        boolean collected = mPresenter.isBookCollected();
        MenuAction shelf = collected ? new MenuAction("更新提醒", mPresenter.getPushStatus()) : new MenuAction("加入书架");
        List<MenuAction> actions = new ArrayList<>(Arrays.asList(bigger, smaller, autoBrightness, volumeFlip, screenOn));
        // Local books get no shelf row.
        if (!mPresenter.isLocalBook()) actions.add(shelf);

        QMUIBottomSheet sheet = new QMUIBottomSheet(this);
        MenuItemAdapter adapter = new MenuItemAdapter(this, actions);
        adapter.setOnItemCheckClickListener((action, tbBtn) -> {
            // Actions are told apart by identity, since each opening of the menu builds new
            // objects. applyReadSettings runs after every toggle, the push toggle included.
            boolean on = action.getStatus() == 1;
            if (action == autoBrightness) settings.setBrightnessAuto(on);
            else if (action == volumeFlip) settings.setVolumeButtonFlipOver(on);
            else if (action == screenOn) settings.setTextNormallyOn(on);
            else if (action == shelf) mPresenter.setPush(on);
            applyReadSettings();
        });
        ListView list = new ListView(this);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            MenuAction action = adapter.getItem(position);
            if (action == bigger || action == smaller) {
                // Steps by 2sp in pixels and clamps the result to 12sp..32sp. With 3 pixels per
                // sp, 93 + 6 = 99 is clamped to 96.
                int size = settings.getTextSize() + (action == bigger ? 1 : -1) * ArmsUtils.sp2px(this, 2);
                settings.setTextSize(Math.max(ArmsUtils.sp2px(this, 12), Math.min(ArmsUtils.sp2px(this, 32), size)));
                applyReadSettings();
            } else if (action == shelf && !collected) {
                sheet.dismiss();
                mPresenter.addToBookshelf(bookId);
            }
        });
        sheet.setContentView(list);
        sheet.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ReadSettings.getInstance().isVolumeButtonFlipOver()
                && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            // Volume down pages forward and volume up pages back; returning true keeps the key
            // from changing the volume.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) pvRead.nextPage();
            else pvRead.prePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then the menus, and only then leaves the screen.
        if (readDrawer.isDrawerOpen(GravityCompat.START)) {
            readDrawer.closeDrawers();
        } else if (appbar.getVisibility() == View.VISIBLE) {
            setMenuShown(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Progress is saved on every pause, not only when the screen finishes.
        mPresenter.saveReadProgress();
    }

    // ---- BookView ----

    @Override
    public void showBookDetail(BookInfoBean bookInfo) {
        if (bookInfo != null) toolbarTitle.setText(bookInfo.getBook_name());
    }

    @Override
    public void showChapters(List<BookChapterBean> chapters) {
        // The adapter's own list is replaced in place, and then the PageView is told through
        // notifyDataChange.
        readerAdapter.getmBookSectionItems().clear();
        readerAdapter.getmBookSectionItems().addAll(chapters);
        readerAdapter.notifyDataChange();
        categoryAdapter.replaceData(chapters);
        // The max is size minus one to match 0-based positions; an empty list gives 0.
        readSbChapterProgress.setMax(Math.max(0, chapters.size() - 1));
    }

    @Override
    public void showCurrentChapter(int chapter) {
        // Converts a chapter number to its list position for the catalog highlight and the bar;
        // the setProgress here does not show the overlay.
        int position = readerAdapter.getCurrentSectionPos(chapter);
        categoryAdapter.setCurrentSection(position);
        readSbChapterProgress.setProgress(Math.max(0, position));
        refreshLockBar();
    }

    @Override
    public void showChapterContents(List<BookChapterContentBean> contents) {
        for (BookChapterContentBean content : contents) {
            // Each content is stored under its part_id, and a single notify follows the whole
            // batch.
            readerAdapter.addData(content.getPart_id(), content);
        }
        readerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPage(int chapter, int page) {
        pvRead.openSection(chapter, page);
        refreshLockBar();
    }

    @Override
    public void updatePageIndex(int page) {
        // The page-ad root is shown only while the PageView reports an ad page, and a page ad is
        // requested each time such a page comes up.
        boolean adPage = pvRead.isAdPage();
        layoutPageAdRoot.setVisibility(adPage ? View.VISIBLE : View.GONE);
        if (adPage) mPresenter.loadPageAd(this);
        refreshLockBar();
    }

    @Override
    public void showLockInfo(BookLockInfoBean lockInfo) {
        this.lockInfo = lockInfo;
        // The coupon count comes from the stored user record and reads 0 when none is found; a
        // price of 5 shows 解锁全书需要 5 张书券.
        UserInfoBean user = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        tvBookPrice.setText("解锁全书需要 " + lockInfo.getBook_coupon() + " 张书券");
        tvTokenCount.setText("我的书券：" + (user == null ? 0 : user.getBook_coupon_num()) + " 张");
        // Lays the open chapter out again under the new lock.
        readerAdapter.notifyDataSetChanged();
        refreshLockBar();
    }

    @Override
    public void onUnlocked() {
        refreshLockBar();
        showMessage("已解锁全书");
    }

    @Override
    public void onBookshelfUpdated() {
        showMessage("已加入书架");
    }

    @Override
    public void showChapterAd(BookChapterBean chapter) {
        AdConfigBean.ReadAdConfig config = LoginCacheUtil.getReadAdConfig();
        // The countdown falls back to 0 seconds when no read-ad config is cached.
        chapterAdDialog = new ReaderVideoAdDialog(this, chapter.getNumber() + "", chapter.getTitle(),
                config == null ? 0 : config.getCountdown_s(), bookId);
        chapterAdDialog.show();
    }

    @Override
    public boolean isReadingAdShowing() {
        return chapterAdDialog != null && chapterAdDialog.isShowing();
    }

    @Override
    public void showAd(View adView, APPAdType type) {
        if (adView == null) return;
        // A view can have only one parent, so the ad is detached from any earlier container before
        // addView.
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        // PAGE_FOOT goes to the foot container with its tip; every other type goes to the page-ad
        // container.
        FrameLayout container = type == APPAdType.PAGE_FOOT ? footAd : vsPageAd;
        container.removeAllViews();
        container.addView(adView);
        if (type == APPAdType.PAGE_FOOT) tv_foot_ad_tip.setVisibility(View.VISIBLE);
        // As on book details: the ad in the view's tag is shown once its view is attached.
        Object tag = adView.getTag(R.id.tag_ad);
        if (tag instanceof BaseAd) ((BaseAd) tag).showAD();
    }

    @Override
    public void closeAd(APPAdType type) {
        // Mirrors showAd: the foot case hides the tip, and any other case hides the whole page-ad
        // root.
        if (type == APPAdType.PAGE_FOOT) {
            footAd.removeAllViews();
            tv_foot_ad_tip.setVisibility(View.GONE);
        } else {
            vsPageAd.removeAllViews();
            layoutPageAdRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewGroup getAdContainer() {
        return footAd;
    }

    @Override
    public void showLoading() {
        // Built on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create(false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing before the first showLoading or when the dialog is already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
}
