/*
 * Hosts a lazily loaded screen with a toolbar, a search button and three tabs. Each tab is a
 * CommonBookListFragment for one list type. Nothing is built until the base class calls
 * lazyLoadData, which creates the tabs and starts the analytics page; onDestroyView ends that
 * page, so the two calls pair up. Tab views and page switches are reported through the presenter.
 * The search button opens the search route and reports the entrance.
 */
package com.prinelio.friendread.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.BoutiqueComponent;
import com.prinelio.friendread.mvp.contract.BoutiqueContract;
import com.prinelio.friendread.mvp.presenter.BoutiquePresenter;
import com.prinelio.friendread.mvp.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品
 */
public class BoutiqueFragment extends BaseLazyLoadFragment<BoutiquePresenter> implements BoutiqueContract.BoutiqueView {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Titles and fragments are parallel lists: index 0 is 精选 with type 3, 1 is 男生 with type 1, and
     * 2 is 女生 with type 2. The onPageSelected switch relies on this same order.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    public static BoutiqueFragment newInstance() {
        return new BoutiqueFragment();
    }

    /**
     * Builds the injection component with this fragment as the view; this is what fills
     * mPresenter, which initTabs and openSearch both use.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        BoutiqueComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_boutique, container, false);
    }

    @Override
    public void onDestroyView() {
        MobclickAgent.onPageEnd("精品");
        super.onDestroyView();
    }

    /**
     * Called from lazyLoadData, after the views are bound, because it touches vp and tablayout.
     * Each run creates new title and fragment lists and a new adapter.
     */
    private void initTabs() {
        titles = new ArrayList<>();
        titles.add("精选");
        titles.add("男生");
        titles.add("女生");

        fragments = new ArrayList<>();
        fragments.add(CommonBookListFragment.newInstance(3));
        fragments.add(CommonBookListFragment.newInstance(1));
        fragments.add(CommonBookListFragment.newInstance(2));

        // The child fragment manager is used because the pages are nested inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.setFragments(fragments);
        adapter.setTitles(titles);

        vp.setAdapter(adapter);
        tablayout.setupWithViewPager(vp);
        // A limit of 2 keeps both neighbours of the current page alive, so with three tabs all
        // pages stay created while swiping and their views are not rebuilt.
        vp.setOffscreenPageLimit(2);
        //进来先上报一次
        mPresenter.trackHomepageView("精选");

        // Only later page changes reach this listener, which is why the first tab is reported by
        // hand just above; a position outside 0 to 2 reports nothing.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch(position){

                    case 0:
                        //精选
                        mPresenter.trackHomepageView("精选");
                        break;
                    case 1:
                        //男生
                        mPresenter.trackHomepageView("男生");
                        break;
                    case 2:
                        //女生
                        mPresenter.trackHomepageView("女生");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Makes the toolbar the host activity's action bar with an empty title and no up arrow, and
     * returns quietly when the fragment has no activity. The cast requires an AppCompatActivity
     * host.
     */
    public void setupToolbar() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity == null) return;
        appCompatActivity.setSupportActionBar(toolbar);
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(false);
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
    public void killMyself() {

    }

    /**
     * Navigation starts first and the entrance is reported after it; the route string must match a
     * destination registered with ARouter.
     */
    private void openSearch() {
        ARouter.getInstance()
                .build("/tingshuo/activity/book_search")
                .navigation();
        mPresenter.trackBoutiqueEntrance();
    }

    /**
     * Wired to iv_search by BoutiqueFragment_ViewBinding, which debounces repeated taps before
     * they get here.
     */
    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        openSearch();
    }

    /**
     * Entry point of the lazy load: it builds the tabs, then starts the analytics page that
     * onDestroyView later ends.
     */
    @Override
    public void lazyLoadData() {
        initTabs();
        MobclickAgent.onPageStart("精品");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }
}
