/*
 * Shows one book stack list on the 精品 screen, chosen by the type argument, and routes taps to
 * other screens. initData wires the pull refresh, status layout and adapter, then asks the
 * presenter for the list, which comes back through showBooks, showError or updateBook. Pull to
 * refresh and the status layout's reload run the same load. Taps on books, stacks and shortcut
 * items open routes. Ad items also report clicks, and on long press they report exposures, with
 * repeats filtered by shouldReportExposure.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.CommonBookListComponent;
import com.prinelio.friendread.bean.BookInfoBean;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.mvp.contract.CommonBookListContract;
import com.prinelio.friendread.mvp.presenter.CommonBookListPresenter;
import com.prinelio.friendread.mvp.ui.adapter.BookStackAdapter;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.widget.ColorDividerDecoration;
import com.prinelio.friendread.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 公共书籍分类列表
 * 上层容器：精品
 */
public class CommonBookListFragment extends BaseFragment<CommonBookListPresenter> implements QMUIPullRefreshLayout.OnPullListener, OnBookListener, CommonBookListContract.CommonBookListView, RefreshLayout.OnReloadingListener {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.layout_status)
    RefreshLayout layoutStatus;
    @BindView(R.id.refresh_layout)
    QMUIPullRefreshLayout refreshLayout;

    /**
     * items is the same list given to the adapter, so showBooks updates the screen by changing it
     * in place and notifying.
     */
    BookStackAdapter adapter;
    List<BookStackBean> items;

    /**
     * List type sent to the presenter; BoutiqueFragment passes 3, 1 or 2, and 3 is also the
     * fallback when the argument is absent.
     */
    private int type = 3;
    private String pageTitle;
    private long lastAdTime=0l;//上次上报曝光时间，仅记录最后一次即可
    /**
     * Together with lastAdTime, these identify the last exposure that passed the time filter; the
     * same ad and recommend id within a second of it is dropped.
     */
    private String lastAdsId;
    private int lastRecommendId;

    /**
     * onCreate reads getArguments() without a null check, so instances need the arguments set
     * here.
     */
    public static CommonBookListFragment newInstance(int type) {
        CommonBookListFragment fragment = new CommonBookListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        CommonBookListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        type = getArguments().getInt("type", 3);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_book_list, container, false);
    }

    /**
     * Runs once the views are bound. The load starts before pageTitle is set, and pageTitle must
     * be set before onPageStart so that onDestroyView ends the same page name.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        refreshLayout.setOnPullListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        layoutStatus.setOnReloadingListener(this);
        rvContent.addItemDecoration(new ColorDividerDecoration(0, Color.parseColor("#F3F3F3"), ArmsUtils.dip2px(getContext(), 10f), 0, 0));
        items = new ArrayList<>();
        adapter = new BookStackAdapter(items);
        adapter.setOnBookListener(this);
        rvContent.setAdapter(adapter);
        mPresenter.loadBookList(type);
        switch (type) {

            case 2:

                pageTitle = "女生精选";
                break;
            case 3:

                pageTitle = "精选精选";
                break;
            case 1:

                pageTitle = "男生精选";
                break;
        }
        MobclickAgent.onPageStart(pageTitle);
    }
    @Override
    public void onDestroyView() {
        MobclickAgent.onPageEnd(pageTitle);
        super.onDestroyView();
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
    public void killMyself() {
    }

    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    /**
     * Shared by pull to refresh and onReload; each call reloads the whole list for the current
     * type.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadBookList(type);
    }

    /**
     * A null or empty list still clears the old items, so no stale books stay behind the empty
     * state. finishRefresh stops the pull indicator whether or not anything came back.
     */
    @Override
    public void showBooks(List<BookStackBean> list) {
        layoutStatus.showContent();
        if (null == list || list.isEmpty()) {
            layoutStatus.showEmpty();
        }
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    /**
     * items are left unchanged here; only the status layout and the pull indicator change.
     */
    @Override
    public void showError() {
        layoutStatus.showError();
        refreshLayout.finishRefresh();
    }

    /**
     * Matches by indexOf, so which entry is replaced depends on BookStackBean.equals; a stack not
     * in the list is ignored.
     */
    @Override
    public void updateBook(BookStackBean stackBean) {
        int index = adapter.getData().indexOf(stackBean);
        if (index < 0) return;
        adapter.setData(index, stackBean);
    }

    /**
     * Item type 2 is handled as an ad. Every other type opens the book details route with the item
     * passed as a Parcelable.
     */
    @Override
    public void onBookStackClick(BookInfoBean item, BookStackBean parent) {

        if (item.getType() == 2) {
            openAdWebview(item,parent);
        } else {

            ARouter.getInstance()
                    .build("/tingshuo/activity/book_details")
                    .withParcelable("book", item)
                    .navigation();
        }
    }

    /**
     * Opens the ad URL in the web view route with the stack's recommend id and the ad id as
     * strings. It then reports with code "2" and the same ids.
     */
    private void openAdWebview(BookInfoBean info,BookStackBean parent) {
        //上报增加sdk参数
        ARouter.getInstance().build("/tingshuo/activity/webview")
                .withString("url", info.getAds_url())
                .withString("type", "type_ad")
                .withString("k_directory_id", parent.getRecommend_id()+"")
                .withString("k_ad_id", info.getAds_id())
                .withString("k_ad_position_id", null)
                .withString("k_ad_sdk_code","youdu")//上报sdk
                .navigation();

        //上报曝光点击数据
        ReportHelper.getInstance().reportInvite(parent.getRecommend_id() + "", info.getAds_id(),
                "2", null,"youdu");
    }

    /**
     * recommend_operation 2 opens the full list route titled with the stack name, and 1 asks the
     * presenter for the next page of this stack. Any other value does nothing.
     */
    @Override
    public void onStackSelected(BookStackBean selected) {
        if (2 == selected.getRecommend_operation()) {
            ARouter.getInstance()
                    .build("/tingshuo/activity/book_list")
                    .withString("title", selected.getRecommend_name())
                    .withString("k_params", selected.getRecommend_id() + "")
                    .navigation();
        } else if (1 == selected.getRecommend_operation()) {
            mPresenter.loadNextPage(selected);
        }
    }

    /**
     * SERIAL and FINISH open the same book_vip route and differ only in title and in type, 4 and
     * 5.
     */
    @Override
    public void onBookItemSelected(BookItem bookItem) {
        switch (bookItem) {
            case CLASSITY:
                ARouter.getInstance()
                        .build("/tingshuo/activity/book_classify")
                        .navigation();
                break;
            case SERIAL:

                ARouter.getInstance()
                        .build("/tingshuo/activity/book_vip")
                        .withString("title", getString(R.string.home_action_series))
                        .withInt("type", 4)
                        .navigation();
                break;
            case RANKINGLIST:
                ARouter.getInstance()
                        .build("/tingshuo/activity/book_rank_list")
                        .navigation();
                break;
            case FINISH:

                ARouter.getInstance()
                        .build("/tingshuo/activity/book_vip")
                        .withString("title", getString(R.string.home_action_finish))
                        .withInt("type", 5)
                        .navigation();
                break;
        }
    }

    /**
     * Long press is used as the exposure signal. Items without an ads id are skipped, and so are
     * calls while another activity is on top. Accepted exposures are reported with code "1".
     */
    @Override
    public void onBookStackLongClick(BookInfoBean item, BookStackBean parent) {
        //只上报广告曝光
        if(TextUtils.isEmpty(item.getAds_id())||!Objects.equals(
                getActivity(), AppManager.getAppManager().getTopActivity())){
            return;
        }
        if (shouldReportExposure(item, parent)) {

            //上报曝光点击数据
                ReportHelper.getInstance().reportInvite(parent.getRecommend_id()+ "", item.getAds_id(),
                        "1", null,"youdu");

        }


    }

    /**
     * Returns true only when the ad is not a repeat and its stack is on screen. A repeat has the
     * same ads id and recommend id within 1000 ms of the last accepted check: if that check was at
     * 5000 ms, a call at 5600 ms is dropped and one at 6200 ms passes. The last-seen values are
     * updated before the visibility test, so a call whose stack is off screen still starts a new
     * one-second window.
     */
    private boolean shouldReportExposure(BookInfoBean ad,BookStackBean parent){
        if(null==ad||null==parent){
            return false;
        }
        long now=System.currentTimeMillis();//当前时间
        // getPositon is compared with adapter positions from the layout manager, so it has to hold
        // the stack's index in the list.
        int index=parent.getPositon();//当前位置
        //在相同的时间区间、相同的位置上报，则屏蔽。
        if(now-lastAdTime<1000l&&TextUtils.equals(lastAdsId,ad.getAds_id())&&lastRecommendId==parent.getRecommend_id()){
            return false;
        }else{
            lastAdTime=now;
            lastAdsId=ad.getAds_id();
            lastRecommendId=parent.getRecommend_id();
            int first, last;
            if (rvContent != null && rvContent.getLayoutManager() != null) {
                if (rvContent.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvContent.getLayoutManager();
                    first = layoutManager.findFirstVisibleItemPosition();
                    last = layoutManager.findLastVisibleItemPosition();
                    LogUtils.debugInfo("snow_ad","position:" + index + "first:" + first + "last:" + last);
                    // The layout manager gives -1 for both bounds when it has no visible items,
                    // and that case is accepted rather than rejected.
                    if ((index >= first && index <= last) || (first == -1 && last == -1)) {
                        return true;
                    }
                }
            }
            // Reached when the recycler view or its manager is missing, the manager is not linear,
            // or the stack lies outside the visible range.
            return false;
        }

    }

    /**
     * Retry from the status layout takes the same path as a pull refresh.
     */
    @Override
    public void onReload() {
        onRefresh();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }
}
