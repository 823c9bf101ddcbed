/*
 * Binds the top section of the book stack: an image banner of the section's books plus one of
 * three shortcut panels, chosen by the section's recommend style. Banner taps go to
 * onBookStackClick. onBookStackLongClick receives the first book at bind time and each page
 * selected while the banner is visible. Shortcut taps become BookItem selections. The VIP panel
 * shows the logged-in user's avatar and nickname, taken from the local database or from a posted
 * UserInfoBean.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder;

import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.Banner;
import com.prinelio.friendread.OnBookListener;
import com.prinelio.friendread.R;
import com.prinelio.friendread.bean.BookStackBean;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.utils.BannerImageLoader;
import com.prinelio.friendread.utils.ImageLoadUtils;
import com.prinelio.friendread.utils.LoginCacheUtil;

import org.greenrobot.eventbus.Subscribe;

public class TypeBookStackAdHolder extends BaseTypeBookStackHolder {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_calssify)
    TextView tvCalssify;
    @BindView(R.id.tv_listener)
    TextView tvListener;
    @BindView(R.id.tv_ranking_list)
    TextView tvRankingList;
    @BindView(R.id.tv_vip_monthly)
    TextView tvVipMonthly;
    @BindView(R.id.layout_choiceness_calssify)
    LinearLayout layoutChoicenessCalssify;
    @BindView(R.id.tv_free_calssify)
    TextView tvFreeCalssify;
    @BindView(R.id.tv_free_ranking_list)
    TextView tvFreeRankingList;
    @BindView(R.id.layout_free_calssify)
    LinearLayout layoutFreeCalssify;
    @BindView(R.id.iv_user_icon)
    QMUIRadiusImageView ivUserIcon;
    @BindView(R.id.tv_user_name)
    AppCompatTextView tvUserName;
    @BindView(R.id.tv_vip_tip)
    AppCompatTextView tvVipTip;
    @BindView(R.id.btn_vip_pay)
    QMUIRoundButton btnVipPay;
    @BindView(R.id.layout_vip_calssify)
    ConstraintLayout layoutVipCalssify;


    public TypeBookStackAdHolder(View itemView, OnBookListener onBookListener) {
        super(itemView, onBookListener);
    }

    /**
     * An empty override, so this section sets no header.
     */
    @Override
    public void setHead(BookStackBean data, int position) {
    }

    @Override
    public void initBody(BookStackBean data, int position) {
        // Images come from getBookInfoBeans(), and the loader receives the section's recommend id;
        // start() is called last, after the images and loader it uses are set.
        banner.setImages(data.getBookInfoBeans()).setImageLoader(new BannerImageLoader(data.getRecommend_id())).start();
        banner.setOnBannerListener(i -> {
            // The banner index i picks the book from getList(), and that book is what gets
            // reported.
            if (onBookListener != null)
                onBookListener.onBookStackClick(data.getList().get(i), data);
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reports through onBookStackLongClick, the same call that is made for item 0 at
                // bind time, so each newly selected page is reported once per selection.
                LogUtils.debugInfo("adshow", "onPageSelected i:" + i);
                // only report the page while the banner is actually on screen
                if (banner.getLocalVisibleRect(new Rect()))
                    onBookListener.onBookStackLongClick((data.getList().get(i)), data);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                LogUtils.debugInfo("adshow", "onPageScrollStateChanged i:" + i);
            }
        });
        // Page 0 is reported directly at bind time; an empty list skips this, so get(0) is never
        // called on it.
        if (!data.getList().isEmpty())
            onBookListener.onBookStackLongClick(data.getList().get(0), data);

        // The recommend style picks the panel: 8 shows the classify and ranking row, 9 the free
        // row, 10 the VIP card, and any other value hides all three. For example, style 9 leaves
        // only layoutFreeCalssify visible.
        if (8 == data.getRecommend_style())
            layoutChoicenessCalssify.setVisibility(View.VISIBLE);
        else
            layoutChoicenessCalssify.setVisibility(View.GONE);

        if (9 == data.getRecommend_style())
            layoutFreeCalssify.setVisibility(View.VISIBLE);
        else
            layoutFreeCalssify.setVisibility(View.GONE);

        if (10 == data.getRecommend_style()) {
            layoutVipCalssify.setVisibility(View.VISIBLE);
            // Passing null makes intUserInfo load the user from the database, so the VIP card
            // shows the avatar and nickname without waiting for an event.
            intUserInfo(null);
        } else
            layoutVipCalssify.setVisibility(View.GONE);
    }

    /**
     * An EventBus handler for UserInfoBean events, also called directly from initBody. A null
     * argument falls back to the stored user for the cached user id. If that lookup also finds
     * nothing, the avatar and name keep whatever they showed before.
     */
    @Subscribe
    public void intUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null)
            userInfoBean = DBManger.getInstance().getUserInfo(LoginCacheUtil.getUserId());
        if (userInfoBean != null) {
            ImageLoadUtils.loadUserIcon(userInfoBean.getUser_img(), ivUserIcon, ivUserIcon.getContext());
            tvUserName.setText(userInfoBean.getUser_nick());
        }
    }

    @OnClick({R.id.tv_calssify, R.id.tv_listener, R.id.tv_ranking_list, R.id.tv_vip_monthly, R.id.tv_free_calssify, R.id.tv_free_ranking_list, R.id.btn_vip_pay})
    public void onViewClicked(View view) {
        // Each shortcut id maps to one BookItem for the listener, except btn_vip_pay, which opens
        // the user VIP route through ARouter; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.tv_calssify:
                onBookListener.onBookItemSelected(OnBookListener.BookItem.CLASSITY);
                break;
            case R.id.tv_listener:
                onBookListener.onBookItemSelected(OnBookListener.BookItem.SERIAL);
                break;
            case R.id.tv_ranking_list:
                onBookListener.onBookItemSelected(OnBookListener.BookItem.RANKINGLIST);
                break;
            case R.id.tv_vip_monthly:
                onBookListener.onBookItemSelected(OnBookListener.BookItem.FINISH);
                break;
            case R.id.tv_free_calssify:
                onBookListener.onBookItemSelected(OnBookListener.BookItem.FREE_CLASSITY);
                break;
            case R.id.tv_free_ranking_list:
                onBookListener.onBookItemSelected(OnBookListener.BookItem.FREE_RANKINGLIST);
                break;
            case R.id.btn_vip_pay:
                ARouter.getInstance().build("/tingshuo/activity/user_vip").navigation();
                break;
        }
    }

    public static int getLayoutId() {
        return R.layout.item_head_ad_banner;
    }
}
