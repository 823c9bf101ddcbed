/*
 * Binds one feed ad from the ad SDK into a list row. setData unwraps a MyTTFeedAd item and passes
 * its TTFeedAd to bindData, which fills the title and description, sets up the action button by
 * the ad's interaction type, and registers the row with the SDK for click and impression
 * callbacks. For the interaction type that sets up a download, a listener rewrites the button
 * label as the SDK reports download progress. Holders are recycled, so the listener last
 * registered for this holder is kept in a map, and each listener checks that map before it touches
 * the button.
 */
package com.prinelio.friendread.mvp.ui.adapter.holder.adholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.MyTTFeedAd;
import com.prinelio.friendread.stats.ReportHelper;
import com.prinelio.friendread.mvp.ui.adapter.holder.BaseVHolder;
import com.prinelio.friendread.utils.Md5Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseAdHolder extends BaseVHolder<MultiItemEntity> {
    @BindView(R.id.tv_listitem_ad_title)
    TextView tvListitemAdTitle;
    @BindView(R.id.iv_listitem_icon)
    QMUIRoundButton ivListitemIcon;
    @BindView(R.id.tv_listitem_ad_desc)
    TextView tvListitemAdDesc;
    @BindView(R.id.btn_listitem_creative)
    QMUIRoundButton btnListitemCreative;
    @BindView(R.id.iv_listitem_dislike)
    ImageView ivListitemDislike;
    /**
     * Holds at most one download listener per holder, keyed by the holder itself, in a weak map so
     * the entry alone does not keep the holder reachable. Replacing the entry on each rebind is
     * what disables earlier listeners.
     */
    private Map<BaseAdHolder, TTAppDownloadListener> mTTAppDownloadListenerMap = new WeakHashMap<>();

    protected RequestManager mRequestManager;

    public BaseAdHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields through the matching binding class; this must run before any
        // bind method reads the views.
        ButterKnife.bind(this, itemView);
        mRequestManager = mRequestManager = Glide.with(itemView.getContext());
    }

    @Override
    public void setData(MultiItemEntity data, int position) {
        // Items that are not MyTTFeedAd are ignored, so the row keeps whatever it showed before.
        if(data instanceof MyTTFeedAd) {
            bindData(((MyTTFeedAd)data).getTtFeedAd());
        }
    }

    protected void bindData(final TTFeedAd ad) {
        // A null ad returns before any view is touched, so a recycled row keeps its previous
        // title, text and button.
        if (ad == null) {
            return;
        }
        bindBaseData(ad);
        bindCreativeButton(ad);
        bindListener(ad);
    }

    private void bindBaseData(TTFeedAd ad) {
        // The dislike control is hidden on every bind.
        ivListitemDislike.setVisibility(View.GONE);
        tvListitemAdTitle.setText(ad.getTitle());
        tvListitemAdDesc.setText(ad.getDescription());
    }

    private void bindCreativeButton(TTFeedAd ad) {
        // Types 2 and 3 share one label, 5 has its own, and 4 gets the download setup. Any other
        // value hides the button, so a recycled row does not show a stale action.
        switch (ad.getInteractionType()) {
            case 2:
            case 3:
                btnListitemCreative.setVisibility(View.VISIBLE);
                btnListitemCreative.setText("查看详情");
                break;
            case 4:
                // The SDK gets the current foreground activity, if there is one, for the download
                // flow. With none, the call is skipped and the button is still shown.
                if(AppManager.getAppManager().getCurrentActivity() != null) {
                    ad.setActivityForDownloadApp(AppManager.getAppManager().getCurrentActivity());
                }
                btnListitemCreative.setVisibility(View.VISIBLE);
                // No label is set here. The text comes from the download listener's callbacks, so
                // until the first one the button keeps the text from its earlier binding or
                // layout.
                binDownloadListener(ad);
                break;
            case 5:
                btnListitemCreative.setVisibility(View.VISIBLE);
                btnListitemCreative.setText("立即拨打");
                break;
            default:
                btnListitemCreative.setVisibility(View.GONE);
        }
    }

    private void bindListener(TTFeedAd ttFeedAd) {
        // The whole row is an ordinary click target. The action button is passed separately as the
        // creative view, so the SDK can report creative clicks apart from row clicks.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(itemView);

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(btnListitemCreative);
        // Registration is repeated on every bind, so a recycled row is attached to its current ad.
        ttFeedAd.registerViewForInteraction((ViewGroup) itemView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    LogUtils.debugInfo("ttFeedAd", "onAdClicked:广告" + ad.getTitle() + "被点击");
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    LogUtils.debugInfo("ttFeedAd", "onAdCreativeClick:广告" + ad.getTitle() + "被创意按钮被点击");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    LogUtils.debugInfo("ttFeedAd", "onAdShow:广告" + ad.getTitle() + "展示");
                    // Each impression is reported under half of an MD5 of title plus description.
                    // Two ads with the same title and description therefore share one id.
                    ReportHelper.getInstance().reportInvite(null,
                            Md5Utils.md5Half(ad.getTitle() + ad.getDescription()),
                            "1",
                            APPAdType.LIST.toString(),"Pangolin");
                }
            }
        });
    }

    private void binDownloadListener(TTFeedAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                if (!isValid()) {
                    return;
                }
                btnListitemCreative.setText("开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                // A non-positive total, such as an unknown size, shows 0% and avoids a division by
                // zero. Otherwise long division rounds the percentage down: 512 of 2048 bytes
                // gives 25, and 2047 of 2048 gives 99.
                if (totalBytes <= 0L) {
                    btnListitemCreative.setText("下载中 0%");
                } else {
                    btnListitemCreative.setText(String.format("下载中 %d%%", (currBytes * 100) / totalBytes));
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                // Same guard and floor rule as the active state, so a paused download of 1000 of
                // 4000 bytes shows 25%.
                if (totalBytes <= 0L) {
                    btnListitemCreative.setText("下载暂停 0%");
                } else {
                    btnListitemCreative.setText(String.format("下载暂停 %d%%", (currBytes * 100) / totalBytes));
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                btnListitemCreative.setText("重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                btnListitemCreative.setText("点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isValid()) {
                    return;
                }
                btnListitemCreative.setText("点击打开");
            }

            // Only the listener last registered for this holder may update the button.
            private boolean isValid() {
                // This is an identity check. Once the holder is bound again, the map entry is
                // replaced, so callbacks still arriving for the previous ad's download return
                // early instead of overwriting the new ad's button.
                return mTTAppDownloadListenerMap.get(BaseAdHolder.this) == this;
            }
        };

        ad.setDownloadListener(downloadListener);
        // Recording it here replaces any listener from an earlier bind, which makes that one fail
        // its validity check.
        mTTAppDownloadListenerMap.put(this, downloadListener);
    }
}
