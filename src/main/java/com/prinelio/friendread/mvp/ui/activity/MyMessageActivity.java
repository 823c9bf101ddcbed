/*
 * Lists the user's messages in three tabs, each a MessagesFragment for message type 1, 2 or 3, so
 * tab index plus one is the type everywhere. Each resume asks the presenter for per-tab counts,
 * which handleMessageResponse passes to updateTabCounts to set tab dots and the cached unread
 * total. The toolbar's clear item deletes the current tab's type after a confirmation dialog.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BaseNoticeMessageBean;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.component.MessagesComponent;
import com.prinelio.friendread.mvp.contract.MyMessageContract;
import com.prinelio.friendread.mvp.presenter.MyMessagePresenter;
import com.prinelio.friendread.mvp.ui.fragment.MessagesFragment;
import com.prinelio.friendread.utils.LoginCacheUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tingshuo/activity/user_book_message")
public class MyMessageActivity extends BaseActivity<MyMessagePresenter> implements MyMessageContract.MyMessageView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    ArrayList<Fragment> fragments;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MessagesComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("我的消息");
        initTabs();
    }


    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadMessageSummary();
    }

    private void initTabs() {
        // Titles and fragments must stay in the same order: position i shows the fragment for type
        // i + 1.
        String[] titles = new String[]{"通知", "评论", "点赞"};
        fragments = new ArrayList<>(titles.length);
        fragments.add(MessagesFragment.newInstance(1));
        fragments.add(MessagesFragment.newInstance(2));
        fragments.add(MessagesFragment.newInstance(3));

        tabLayout.setViewPager(vp, titles, this, fragments);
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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 2 is what onOptionsItemSelected matches; the item is always shown in the
        // toolbar.
        MenuItem menuItem = menu.add(0, 2, 0, "清空");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2:
                // 清空消息
                int currentItem = vp.getCurrentItem();
                // The tab index becomes the message type, e.g. the second tab (index 1) clears
                // type 2; super still runs for every item.
                showClearConfirmDialog(currentItem + 1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handleMessageResponse(BaseResponse data) {
        LogUtils.debugInfo("message", data.data.toString());
        // The response data is expected to be a list of counts in tab order.
        updateTabCounts((ArrayList<Double>) data.data);
    }

    private void showClearConfirmDialog(int types) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(this);
        dialog.setMessage("确认要清空当前消息列表?");
        // Cancel only closes the dialog; delete, styled as the negative action, closes it and asks
        // the presenter to delete the chosen type.
        dialog.addAction(R.string.cancel, MyMessageActivity::dismissDialog)
                .addAction(0, R.string.delete, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog1, index) -> this.clearMessages(types, dialog1, index))
                .show();
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    private void clearMessages(int types, QMUIDialog dialog1, int index) {
        dialog1.dismiss();
        mPresenter.deleteMessage(types);
    }

    @Override
    public void showNoticeMessages(List<BaseNoticeMessageBean> bannerList) {
    }

    @Override
    public void onClearSucceeded() {
    }

    /**
     * A positive count shows a dot on that tab and zero hides its badge; the sum, truncated to
     * int, is cached as the unread count. E.g. [2.0, 0.0, 3.0] marks tabs 0 and 2, clears tab 1
     * and stores 5.
     */
    public void updateTabCounts(ArrayList<Double> counts) {
        double totalCount = 0;
        for (int i = 0; i < counts.size(); i++) {
            Double value = counts.get(i);
            if (value > 0) {
                tabLayout.showDot(i);
            } else {
                tabLayout.hideMsg(i);
            }
            totalCount += value;
        }
        LoginCacheUtil.setUnreadMessageCount((int) totalCount);
    }

    /**
     * unreadType is 1-based; at tab index unreadType - 1 the badge is hidden and that fragment's
     * onRequestError is called with the type.
     */
    @Override
    public void onUnreadCountChanged(int unreadType) {
        tabLayout.hideMsg(unreadType - 1);
        MessagesFragment messagesFragment = (MessagesFragment) fragments.get(unreadType - 1);
        messagesFragment.onRequestError(unreadType);
    }


}
