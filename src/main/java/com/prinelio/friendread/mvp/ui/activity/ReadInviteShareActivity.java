/*
 * Displays an invite image fetched by the presenter and lets the user share it to one of four
 * social targets through the Umeng share SDK. initData reads the int extra "k_params", registers
 * the pull-to-refresh listener and calls onRefresh, which stops the refresh indicator and requests
 * the image. showInviteCode stores the bitmap for sharing and shows it. A share tap builds a
 * ShareAction from the stored bitmap; on success the listener reports analytics, returns
 * "k_params" to the caller with RESULT_OK and finishes. Share results and cleanup are routed to
 * UMShareAPI in onActivityResult and onDestroy.
 */
package com.prinelio.friendread.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.prinelio.friendread.R;
import com.prinelio.friendread.component.ReadInviteShareComponent;
import com.prinelio.friendread.mvp.contract.ReadInviteShareContract;
import com.prinelio.friendread.mvp.presenter.ReadInviteSharePresenter;
import com.prinelio.friendread.stats.EventKeys;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.utils.FastClickUtil;
import com.prinelio.friendread.widget.TSPullRefreshLayout;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/tingshuo/activity/invite_share", extras = 1)
public class ReadInviteShareActivity extends BaseActivity<ReadInviteSharePresenter>
        implements QMUIPullRefreshLayout.OnPullListener, ReadInviteShareContract.ReadInviteShareView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R.id.tv_share_qq)
    TextView tvShareQq;
    @BindView(R.id.tv_share_circle_friends)
    TextView tvShareCircleFriends;
    @BindView(R.id.tv_share_circle_of_qq_space)
    TextView tvShareCircleOfQqSpace;
    @BindView(R.id.pull_to_refresh)
    TSPullRefreshLayout pullToRefresh;

    /**
     * Pull offsets are not used; only onRefresh reacts to the pull gesture.
     */
    @Override
    public void onMoveTarget(int offset) {

    }

    @Override
    public void onMoveRefreshView(int offset) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ReadInviteShareComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle();
        // Defaults to 0 when the caller passes no extra. The value is only echoed back on a
        // successful share.
        shareParams = getIntent().getIntExtra("k_params", 0);
        setupPullRefresh();
        onRefresh();
    }

    private void setupPullRefresh() {
        pullToRefresh.setOnPullListener(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
        finish();
    }

    private void setTitle() {
        toolbarTitle.setText("");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_read_invite_share;
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_circle_friends, R.id.tv_share_qq, R.id.tv_share_circle_of_qq_space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_wechat:
                shareTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_qq:
                shareTo(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_circle_friends:
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_circle_of_qq_space:
                shareTo(SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
    }

    private Bitmap shareImage;

    @Override
    public void onRefresh() {
        // The indicator is stopped before the request, so it never waits for the image. The result
        // arrives later through showInviteCode.
        finishRefreshing();
        mPresenter.loadInviteShareImage();
    }

    @Override
    public void finishRefreshing() {
        pullToRefresh.finishRefresh();
    }

    @Override
    public void showInviteCode(Bitmap codeBitmap) {
        // A null bitmap leaves shareImage and the view unchanged. After an earlier success, the
        // previous image can therefore still be shared after a failed refresh.
        if (codeBitmap == null) {
            showMessage("获取邀请码失败");
            return;
        }
        shareImage = codeBitmap;
        ivImg.setImageBitmap(codeBitmap);
    }

    /**
     * Shared by all four share targets: fast repeat taps are dropped, and until a first image has
     * loaded, a tap only shows a message.
     */
    private void shareTo(SHARE_MEDIA shareTo) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (shareImage == null) {
            showMessage("宣传页加载失败，请刷新重试！");
            return;
        }
        // The same image also serves as its own thumbnail.
        UMImage image = new UMImage(this, shareImage);
        image.setThumb(image);
        // Results arrive through shareListener below; the activity finishes only from its
        // onResult.
        new ShareAction(this)
                .setPlatform(shareTo)
                .setCallback(shareListener)
                .withMedia(image)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed to UMShareAPI, which handles the ones coming back from
        // screens it started during a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The SDK's resources for this activity are released before the base class tears the
        // activity down.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    private int shareParams;

    /**
     * Only onStart and onResult act. An error or a cancel leaves the screen open with no message
     * and no result set.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Reports the tap as soon as the platform starts, tagged with the platform's name.
            reportShare(EventKeys.inviteButtonClick, share_media.getName());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            reportShare(EventKeys.inviteSucceedToast, share_media.getName());
            ArmsUtils.snackbarText("分享成功");
            // hand the received params back to the caller on success
            Intent data = new Intent();
            // The result is set before finish, so the caller receives RESULT_OK together with the
            // same "k_params" value it passed in.
            data.putExtra("k_params", shareParams);
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Every share event carries code "1104", page "read" and the platform name under "means"; only
     * the event key varies.
     */
    private void reportShare(String eventKey, String means) {
        Map<String, String> evt = new HashMap<>();
        evt.put("code", "1104");
        evt.put("means", means);
        evt.put("page", "read");
        ReportHelper.getInstance().trackEvent(eventKey, evt);
    }
}
