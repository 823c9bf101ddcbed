/*
 * Shows the user's bookshelf as a three-column grid whose header holds a promoted-book banner, and
 * uses the toolbar title for today's reading time. Taps route to the reader, book detail, web
 * view, import or search screens. The injected presenter loads the shelf in initData and answers
 * through showBookshelf, showEmptyState, removeCollBook, showBanners and showFloatingAd.
 * showBookshelf always appends a null entry, and a tap on that null entry opens the add-book menu.
 * EventBus events refresh the reading-time title and reload the shelf. Banner impressions pass
 * through reportAdShow, which skips the report when the header is hidden, when this fragment's
 * activity is not on top, or when the same ad id was reported less than a second earlier.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.AppAdBean;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.component.FragmentComponentBuilder;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.dialog.BottomMenuSheet;
import com.prinelio.friendread.mvp.contract.BookrackContract;
import com.prinelio.friendread.mvp.presenter.BookrackPresenter;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.BannerImageLoader;
import com.prinelio.friendread.utils.FastClickUtil;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookrackFragment extends BaseFragment<BookrackPresenter> implements QMUIPullRefreshLayout.OnPullListener,
        BookrackContract.BookrackView {

    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.home_toolbar_main) Toolbar homeToolbarMain;
    @BindView(R.id.main_book_rv_content)
    RecyclerView mainBookRvContent;
    @BindView(R.id.layout_status)
    RefreshLayout layoutStatus;
    @Inject
    CollBookAdapter collBookAdapter;
    @Inject
    RxErrorHandler rxErrorHandler;
  @BindView(R.id.btn_ad)
  QMUIRadiusImageView btnAd;
  Banner banner;
  LinearLayout headAdLayout;
  private Button goShopButton;
  private QMUITipDialog loadingDialog;
  /**
   * Mirrors the banner's current items, so banner clicks and page changes can map a position back
   * to its book.
   */
  private List<BookInfoBean> bannerBooks = new ArrayList<>();
  /** 广告上一次展示时间，防止快速滑动引起多次上报 */
  private long lastAdTime = 0;
  /** 广告上一次展示ID */
  private String lastAdId;
  /**
   * Banner 翻页时上报广告展示
   */
  ViewPager.OnPageChangeListener pageChangeListener;

    public static BookrackFragment newInstance() {
        return new BookrackFragment();
    }

    /**
     * Injects the presenter, the adapter and the error handler. This must happen before initData,
     * which uses all three.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponentBuilder.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookrack, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter and its header are set up before loadBookshelf so that showBookshelf and
        // showBanners have views to fill. initReadTime is called with null to fill the title at
        // once rather than waiting for the first event.
        setupToolbar();
        initRecyclerView();
        initReadTime(null);
        initSignStatu(null);
        mPresenter.loadBookshelf();
        MobclickAgent.onPageStart("书架");

    }

  @Override
  public void setData(@Nullable Object data) {

  }

  public void setupToolbar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && homeToolbarMain != null) {
            activity.setSupportActionBar(homeToolbarMain);
            // 隐藏系统标题
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }


    private void initRecyclerView() {
        // 设置网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mainBookRvContent.setLayoutManager(layoutManager);

        // 设置空置
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_bookrack, mainBookRvContent, false);
        goShopButton = (Button) emptyView.findViewById(R.id.btn_go_book_shop);
        // The header view holds both the banner and its container headAdLayout. showBanners hides
        // or shows that container.
        View headView = getLayoutInflater().inflate(R.layout.layout_main_sign_in, mainBookRvContent, false);
        headAdLayout = headView.findViewById(R.id.layout_head_ad);
        banner = headView.findViewById(R.id.banner);

        collBookAdapter.setEmptyView(emptyView);
        collBookAdapter.addHeaderView(headView);
        mainBookRvContent.setAdapter(collBookAdapter);
        collBookAdapter.setOnItemClickListener(this::onItemClick);
        collBookAdapter.setOnItemLongClickListener(this::onItemLongClick);
        goShopButton.setOnClickListener(this::onEmptyShopClick);
    }

    /**
     * A null item is the trailing slot that showBookshelf appends, so tapping it offers ways to
     * add a book instead of opening one.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CollBookBean item = collBookAdapter.getData().get(position);
        if (item == null) {
            showAddBookMenu();
            return;
        }
        // Items of type "2" go to onBookSelected. Every other type opens the reader by book id.
        if( TextUtils.equals("2", item.getType())) {
            onBookSelected(view, item);
        } else {
            ARouter.getInstance().build("/tingshuo/activity/book_reader")
                    .withString("book_id", item.getBook_id())
                    .navigation();
            // Clears the renew flag and moves the book to index 0 so the one just opened is listed
            // first, then saves the updated item through DBManger.
            item.setIs_renew(0);
            collBookAdapter.getData().remove(item);
            collBookAdapter.addData(0, item);
            collBookAdapter.notifyDataSetChanged();
            DBManger.getInstance().saveCollBook(item);
        }
    }

    /**
     * Returning true consumes the long press, so no ordinary item click follows it.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        CollBookBean item = collBookAdapter.getData().get(position);
        showBookMenu(item);
        return true;
    }

    /**
     * Switches the main activity to navigation index 1, the same target as the first entry of the
     * add-book menu.
     */
    private void onEmptyShopClick(View view) {
      ((com.prinelio.friendread.mvp.ui.activity.MainActivity)getActivity()).setNavigationItemIndex(1);
    }

    private void onBookSelected(View view, CollBookBean item) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_bookrack, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home_action_refresh:
                onRefresh();
                break;
            case R.id.home_action_search:
                openBookSearch();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The order of addItem calls fixes the positions that onBookMenuItemClick switches on: 0 pins
     * the book and 1 deletes it.
     */
    private void showBookMenu(CollBookBean item) {
        if (item == null) {
            return;
        }
        BottomMenuSheet.BottomMenuSheetBuilder builder = new BottomMenuSheet.BottomMenuSheetBuilder(getActivity());
        builder.addItem("置顶");
        builder.addItem("删除", getResources().getColor(R.color.light_red));
        builder.setOnItemClickListener((adapter, view, position) -> {
            onBookMenuItemClick(item, adapter, view, position);
        });
        builder.build().show();
    }

    private void onBookMenuItemClick(CollBookBean item, BaseQuickAdapter adapter, View view, int postion) {
        switch (postion) {
            case 0: {
                // The presenter is asked to pin the book, and the local list is reordered right
                // away without waiting for a reload.
                mPresenter.pinCollBook(item);
                collBookAdapter.getData().remove(item);
                collBookAdapter.addData(0, item);
                collBookAdapter.notifyDataSetChanged();
            }
            break;
            case 1: {
                // Deletion only goes through after confirmation. The list changes later, when the
                // presenter calls removeCollBook.
                confirmRemoveBook(item);
            }
            break;
        }
    }

    private void confirmRemoveBook(CollBookBean item) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setMessage("确认要从书架移除书籍《" + item.getBook_name() + "》");
        // Cancel only closes the dialog. The negative-styled delete action closes it and then asks
        // the presenter to remove the book.
        builder.addAction(R.string.cancel, BookrackFragment::dismissDialog)
                .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (QMUIDialog dialog, int index) -> removeBook(item, dialog, index)).show();
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void removeBook(CollBookBean item, QMUIDialog dialog, int index) {
        dialog.dismiss();
        mPresenter.removeCollBook(item);
    }

    @Subscribe
    public void initSignStatu(UserInfoBean userInfo) {

    }

    /**
     * Below API 23, storage permission is granted at install time, so import opens directly.
     * Otherwise import opens only after PermissionUtil reports success, and a denial does nothing.
     */
    private void checkStoragePermissionAndImport() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openBookImport();
            return;
        }
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                openBookImport();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this), rxErrorHandler);
    }

    private void openBookImport() {
        ARouter.getInstance().build("/tingshuo/activity/book_import").navigation();
    }

    /**
     * Opens search and also asks the presenter to record that search was entered from the shelf.
     */
    private void openBookSearch() {
        ARouter.getInstance().build("/tingshuo/activity/book_search").navigation();
        mPresenter.trackSearchEntrance();
    }

    @Override
    public void killMyself() {

    }

    @Override
	public void showLoading() {
		// The loading dialog is created once on first use and reused on later calls.
		if (loadingDialog == null) {
			QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
			builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
			loadingDialog = builder.create(false);
		}
		loadingDialog.show();
	}

    @Override
	public void hideLoading() {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onMoveRefreshView(int distance) {
    }

    @Override
    public void onMoveTarget(int distance) {
    }

    @Override
    public void onDestroyView() {
        // Ends the "书架" page statistic that initData started, so each start has a matching end.
        MobclickAgent.onPageEnd("书架");
        super.onDestroyView();
        this.rxErrorHandler = null;
    }

  @OnClick({R.id.btn_ad})
  public void onViewClicked(View view) {
    // Drops rapid repeat taps before reading the ad.
    if (FastClickUtil.isFastClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.btn_ad:
        // showFloatingAd stores the ad under tag_ad, so a button with no ad tag does nothing.
        Object tag = view.getTag(R.id.tag_ad);
        if (tag instanceof BaseAd) {
          openAd((BaseAd) tag);
        }
        break;
    }
  }

  /**
   * Passes the ad's url, id, platform id, position and sdk code to the web view route, then
   * records the click through clickAD.
   */
  private static void openAd(@NonNull BaseAd ad) {
    ARouter.getInstance().build("/tingshuo/activity/webview")
            .withString("url", ad.getUrl())
            .withString("type", "type_ad")
            .withString("k_ad_id", ad.getAdId() + "")
            .withString("k_directory_id", ad.getPlatformId())
            .withString("k_ad_position_id", ad.getPosition())
            .withString("k_ad_sdk_code", ad.getSdkCode())
            .navigation();
    ad.clickAD();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void initReadTime(EventBusTags.ReadTimeEvent event) {
    // Stored read time is divided by 1000 and then by 60 to get whole minutes. For example, 125000
    // becomes "今日阅读 2 分钟".
    String todayReadTime = "今日阅读 " + LoginCacheUtil.getTodayReadTime() / 1000 / 60 + " 分钟";
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(todayReadTime);
    // Span bounds skip the five-character prefix "今日阅读 " and the three-character suffix " 分钟", so
    // only the number is drawn at twice the size. For "今日阅读 2 分钟" that covers index 5 to 6.
    spannableStringBuilder.setSpan(new RelativeSizeSpan(2f), 5, todayReadTime.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    toolbarTitle.setText(spannableStringBuilder);
  }

  /**
   * Reloads the shelf whenever a collection-change event arrives on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDataRefreshEvent(EventBusTags.CollBookEvent event) {
    onRefresh();
    layoutStatus.showFinish();
  }

  @Override
  public void onRefresh() {
    // Shows the status loading state until the presenter answers through showBookshelf or
    // showEmptyState.
    layoutStatus.showLoading();
    mPresenter.loadBookshelf();
  }

  @Override
  public void showBookshelf(List<CollBookBean> books) {
    layoutStatus.showFinish();
    // Replaces the whole list rather than merging, so books removed elsewhere disappear.
    collBookAdapter.getData().clear();
    if (books != null && !books.isEmpty()) {
      collBookAdapter.getData().addAll(books);
    }
    // The trailing null is the add-book slot handled in onItemClick. With no books, the list holds
    // only that slot.
    collBookAdapter.getData().add(null);
    collBookAdapter.notifyDataSetChanged();
  }

  @Override
  public void showEmptyState() {
    layoutStatus.showError();
  }

  @Override
  public void removeCollBook(CollBookBean item) {
    // Finds the position by equals on the shared data list and removes it through the adapter so
    // the row is updated.
    int pos = collBookAdapter.getData().indexOf(item);
    collBookAdapter.remove(pos);
  }

  @Override
  public void showBanners(List books) {
    // An empty list hides the whole header ad area, which also makes reportAdShow skip every later
    // report.
    if (books.isEmpty()) {
      headAdLayout.setVisibility(View.GONE);
    } else {
      bannerBooks.clear();
      bannerBooks.addAll(books);
      headAdLayout.setVisibility(View.VISIBLE);
      // The first page is reported here because it is on screen as soon as the banner starts.
      // Later pages are reported from onPageSelected.
      reportAdShow((BookInfoBean) books.get(0));
      banner.setImages(bannerBooks).setImageLoader(new BannerImageLoader()).start();
      banner.setOnBannerListener(this::onBannerClick);
      // The listener is built only once and reused on later calls. It reads bannerBooks, which
      // always holds the latest items.
      if (pageChangeListener == null) {
        pageChangeListener = new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

          }

          @Override
          public void onPageSelected(int position) {
            LogUtils.debugInfo("adshow1", "onPageSelected i:" + position);
            // A page change is reported only when some part of the banner is inside its visible
            // rect.
            if (banner.getLocalVisibleRect(new Rect())) {
              reportAdShow(bannerBooks.get(position));
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {
            LogUtils.debugInfo("adshow1", "onPageScrollStateChanged i:" + state);
          }
        };
      }
      banner.setOnPageChangeListener(pageChangeListener);
    }
  }

  private void onBannerClick(int pos) {
    // The bounds check ignores clicks on positions beyond the current banner items.
    if (bannerBooks.size() > pos) {
      openBookDetail(bannerBooks.get(pos));
    }
  }

  /**
   * Loads the ad image, stores the ad in the button's tag for onViewClicked, shows the button, and
   * records the impression through showAD.
   */
  @Override
  public void showFloatingAd(AppAdBean bookInfoBean) {
    if (bookInfoBean == null) {
      return;
    }
    ImageLoadUtils.loadBannerImage(bookInfoBean.getAds_image(), btnAd, getActivity());
    btnAd.setTag(R.id.tag_ad, bookInfoBean);
    btnAd.setVisibility(View.VISIBLE);
    bookInfoBean.showAD();
  }

  private void reportAdShow(BookInfoBean bookInfoBean) {
    // Checks run in order: a hidden header returns first. Next, a non-empty ad id and this
    // activity being the top activity are required. Last, shouldReportAd applies the one-second
    // duplicate rule and the on-screen check.
    if (headAdLayout.getVisibility() == View.GONE) {
      // 广告位不显示时不上报
      return;
    }
    if (!TextUtils.isEmpty(bookInfoBean.getAds_id())
            && Objects.equals(this.getActivity(), AppManager.getAppManager().getTopActivity())) {
      if (shouldReportAd(bookInfoBean)){
        LogUtils.debugInfo("adshow1", "onAdShow:");
        ReportHelper.getInstance().reportInvite(
                bookInfoBean.getRecommend_id(),
                bookInfoBean.getAds_id(), "1",
                null, "youdu");
      }
    }
  }

  private void openBookDetail(BookInfoBean item) {
    if (FastClickUtil.isFastClick()) {
      return;
    }
    // Banner items of type 2 are ads and open the ad web page. All other items open the book
    // detail screen.
    if(item.getType() == 2) {
      openAdWebPage(item);
      return;
    }
    ARouter.getInstance().build("/tingshuo/activity/book_details")
            .withParcelable("book", item)
            .navigation();
  }

  /**
   * 打开广告 WebView。
   */
  private void openAdWebPage(@NonNull BookInfoBean bookInfoBean) {
    // Sends the same recommend and ad ids as reportAdShow, but with code "2" where the impression
    // report uses "1".
    ARouter.getInstance().build("/tingshuo/activity/webview")
            .withString("url", bookInfoBean.getAds_url())
            .withString("type", "type_ad")
            .withString("k_directory_id", bookInfoBean.getRecommend_id())
            .withString("k_ad_id", bookInfoBean.getAds_id())
            .withString("k_ad_position_id", null)
            .withString("k_ad_sdk_code", "youdu")
            .navigation();
    ReportHelper.getInstance().reportInvite(
            bookInfoBean.getRecommend_id(),
            bookInfoBean.getAds_id(), "2",
            null, "youdu");
  }

  private void showAddBookMenu() {
    String[] items = new String[] {"去书城添加", "本机中添加", "取消"};
    QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(getActivity());
    builder.addItems(items, this::onAddBookMenuClick);
    builder.show();
  }

  /**
   * Index 0 goes to the store tab, index 1 imports from device storage, and index 2 ("取消") only
   * closes the dialog.
   */
  private void onAddBookMenuClick(DialogInterface dialog, int index) {
    dialog.dismiss();
    switch (index) {
      case 0:
        ((com.prinelio.friendread.mvp.ui.activity.MainActivity)getActivity()).setNavigationItemIndex(1);
        break;
      case 1:
        checkStoragePermissionAndImport();
        break;

    }

  }

  /**
   * 判断当前是否应该上报广告展示： 1. 防重复：一秒内同一广告ID不重复上报。 2. 可见性：banner 须已显示在屏幕中。
   */
  private boolean shouldReportAd(BookInfoBean bookInfoBean) {
    if (bookInfoBean == null) {
      return false;
    }
    long now = System.currentTimeMillis();
    // Skips a repeat of the same ad id within 1000 ms. For example, reports at 1000 and 1500 ms
    // give a gap of 500, so the second is skipped. At 2100 ms the gap is 1100, so it is reported.
    if (now - lastAdTime < 1000 && TextUtils.equals(lastAdId, bookInfoBean.getAds_id())) {
      return false;
    }
    // The time and id are recorded before the on-screen check, so an off-screen attempt still
    // blocks the same id for one second.
    lastAdTime = now;
    lastAdId = bookInfoBean.getAds_id();
    int[] location = new int[2];
    // 在屏幕纵坐标 上 显示区域内外场景用此种方法判断是否可见
    banner.getLocationOnScreen(location);
    // A positive screen y means the banner's top edge is below the top of the screen. A value of
    // zero or less returns false.
    if (location[1] > 0) {
      return true;
    }
    return false;
  }

}
