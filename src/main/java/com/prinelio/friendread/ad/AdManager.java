/*
 * Obtains one ad view for a slot and hands it to an AdsPotListener. getAppAd first asks the app's
 * server through UserApi.getAdPlan. If an own ad comes back, it is shown and cached in AdMemCache
 * under the slot string; otherwise the returned plan string picks a network-specific manager. When
 * the request fails, the cached ad is reused, or GDTAdManager is used if nothing is cached. Each
 * network manager is created on first use and then reused, most of them fall back to GDT on their
 * own error, and a collected activity leads to adError on the checked paths.
 */
package com.prinelio.friendread.ad;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.prinelio.friendread.R;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.ad.adhub.AdhubManager;
import com.prinelio.friendread.ad.admob.AdMobManager;
import com.prinelio.friendread.ad.adview.AdViewManager;
import com.prinelio.friendread.ad.baidu.BaiduAdManager;
import com.prinelio.friendread.ad.cahce.AdMemCache;
import com.prinelio.friendread.ad.gdtad.GDTAdManager;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AdManager {
    private AppComponent component;
    /**
     * Held softly, so it may be cleared while a request is in flight; showAppAd and the TTAdSdk
     * path check it for null.
     */
    private Reference<Activity> activityReference;
    private APPAdType adType;
    private GDTAdManager gdtAdManager;
    private AdViewManager adViewManager;
    private BaiduAdManager baiduAdManager;
    private AdMobManager adMobManager;
    private AdhubManager adhubManager;
    private AdsPotListener mAdsPotListener;
    private ADRequestBean adRequestBean;
    /**
     * Only used by the Baidu path. Call setViewGroup before getAppAd, or BaiduAdManager receives
     * null.
     */
    private ViewGroup viewGroup;
    //穿山甲广告参数
    private int mHeight = 150;

    /**
     * The listener receives each outcome: a loaded view, an error or a close.
     */
    public AdManager(@NonNull Activity activity, @NonNull APPAdType adType, @NonNull AdsPotListener listener) {
        component = ((TsApplication) TsApplication.getsInstance()).getAppComponent();
        activityReference = new SoftReference<>(activity);
        this.mAdsPotListener = listener;
        this.adType = adType;
    }

    public void getAppAd(IView mView) {
        // The request bean is built once and reused, so later calls send the device details
        // captured on the first call.
        if (adRequestBean == null) {
            adRequestBean = new ADRequestBean(adType, 1);
        }
        // The request runs on the io scheduler and results arrive on the main thread. The stream
        // is bound to mView's lifecycle so that it ends with that view.
        component.repositoryManager().obtainRetrofitService(UserApi.class)
                .getAdPlan(adRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppAdResponse>>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<AppAdResponse> appAdResponse) {
                        // Only the first ad is used. A null or empty list means there is no own
                        // ad, so the plan string decides the network.
                        List<AppAdBean> list = appAdResponse.data.getData();
                        if (list != null && list.size() > 0) {
                            showAppAd(list.get(0));
                            // Cached under the slot string, for example "page_foot" for PAGE_FOOT,
                            // so a later request failure can show it again.
                            AdMemCache.getInstance().put(adType.toString(), list.get(0));
                        } else {
                            fetchAD(adType, appAdResponse.data.getPlan(), mView);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Request errors are not passed to the listener; they go to the cache
                        // fallback.
                        getAppAdError(adType);
                    }
                });
    }

    /**
     * Uses the cached own ad if one exists, otherwise requests GDT with no IView.
     */
    private void getAppAdError(APPAdType type) {
        AppAdBean bean = getCacheAd(type);
        if (bean == null) {
            fetchGDTAD(null, type);
        } else {
            showAppAd(bean);
        }
    }

    private AppAdBean getCacheAd(APPAdType adType) {
        return AdMemCache.getInstance().get(adType.toString());
    }

    private void showAppAd(AppAdBean adBean) {
        if (activityReference.get() == null) {
            mAdsPotListener.adError();
            return;
        }
        // AdViewFactory turns the own ad into a banner view for this slot.
        mAdsPotListener.onAdLoad(AdViewFactory.getBannerAdView(activityReference.get(), adBean, adType));
    }

    private void fetchAD(APPAdType type, String mediaType, IView mView) {
        // A null plan is treated as an unknown value. Matching is
        // case-sensitive, so "Pangolin" needs its capital P. Unknown values use fetchGDTAD.
        switch (mediaType == null ? "" : mediaType) {
            // Calls onAdLoad with a null view instead of requesting any network.
            case "pure":
                mAdsPotListener.onAdLoad(null);
                break;
            case "gdt":
                fetchGDTAD(mView, type);
                break;
            case "baidu":
                fetchBaiDuAD(mView, type);
                break;
            case "adhub":
                fetchAdhubAD(mView, type);
                break;
            case "adview":
                fetchAdViewAD(mView, type);
                break;
            case "Pangolin":
                fetchAD(type);
                break;
            case "admobile":
                fetchAdMobAD(mView, type);
                break;
            default:
                fetchGDTAD(mView, type);
                break;
        }
    }

    /**
     * Unlike most network paths, an AdMob error goes straight to the caller, with no GDT fallback.
     */
    private void fetchAdMobAD(IView mView, APPAdType type) {
        if (adMobManager == null) {
            adMobManager = new AdMobManager(activityReference.get(), new AdsPotListener() {
                @Override
                public void onAdLoad(View view) {
                    mAdsPotListener.onAdLoad(view);
                }

                @Override
                public void adError() {
                    mAdsPotListener.adError();
                }

                @Override
                public void onClose() {
                    mAdsPotListener.onClose();
                }
            }, type);
        }
        adMobManager.getAdView();
    }

    /**
     * The final fallback: its errors go to the caller, so fallbacks end here. The manager keeps
     * the type from its first creation, and later calls reuse it.
     */
    private void fetchGDTAD(IView mView, APPAdType type) {
        if (gdtAdManager == null) {
            gdtAdManager = new GDTAdManager(activityReference.get(), type, new AdsPotListener() {
                @Override
                public void onAdLoad(View view) {
                    mAdsPotListener.onAdLoad(view);
                }

                @Override
                public void adError() {
                   mAdsPotListener.adError();
                }

                @Override
                public void onClose() {
                    mAdsPotListener.onClose();
                }
            });
        }
        gdtAdManager.getAdView();
    }

    private void fetchAdViewAD(IView mView, APPAdType type) {
        if (adViewManager == null) {
            // Built with the field adType; every caller shown passes that same value as type.
            adViewManager = new AdViewManager(activityReference.get(), adType, new AdsPotListener() {
                @Override
                public void onAdLoad(View view) {
                    mAdsPotListener.onAdLoad(view);
                }

                @Override
                public void adError() {
                    // An AdView failure retries through GDT instead of reporting an error.
                    fetchGDTAD(mView, type);
                }

                @Override
                public void onClose() {
                    mAdsPotListener.onClose();
                }
            });
        }
        adViewManager.getAdView(null);
    }

    private void fetchAdhubAD(IView mView, APPAdType type) {
        if (adhubManager == null) {
            adhubManager = new AdhubManager(activityReference.get(), new AdsPotListener() {
                @Override
                public void onAdLoad(View view) {
                    mAdsPotListener.onAdLoad(view);
                }

                @Override
                public void adError() {
                    // An Adhub failure retries through GDT.
                    fetchGDTAD(mView, type);
                }

                @Override
                public void onClose() {
                    mAdsPotListener.onClose();
                }
            }, adType);
        }
        adhubManager.getAdView();
    }

    private void fetchBaiDuAD(IView mView, APPAdType type) {
        if (baiduAdManager == null) {
            baiduAdManager = new BaiduAdManager(activityReference.get(), new AdsPotListener() {
                @Override
                public void onAdLoad(View view) {
                    mAdsPotListener.onAdLoad(view);
                }

                @Override
                public void adError() {
                    fetchGDTAD(mView, type);
                }

                @Override
                public void onClose() {
                    mAdsPotListener.onClose();
                }
            }, adType);
        }
        // Passes whatever setViewGroup stored, which may be null.
        baiduAdManager.getAdView(viewGroup);
    }

    /**
     * Loads a TTAdSdk banner for the slot; a load error falls back to GDT.
     */
    private void fetchAD(APPAdType type) {
        Activity activity = activityReference.get();
        if (activity == null) {
            mAdsPotListener.adError();
            return;
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // getAdSlot runs before the load and stores mHeight, which the success callback later uses
        // for the banner's layout height.
        mTTAdNative.loadBannerAd(getAdSlot(type), new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int i, String s) {
                fetchGDTAD(null, type);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ttBannerAd) {
                //获取广告view
                View bannerView = ttBannerAd.getBannerView();
                // The banner fills the parent's width, with the height computed for this slot.
                bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight));
                // Tags the view with source details so that the code handling the view can
                // identify it as this kind of ad.
                bannerView.setTag(R.id.tag_ad, new CommonBaseAd(null, type.toString(), "Pangolin", "pangolin_ad"));
                mAdsPotListener.onAdLoad(bannerView);
                ttBannerAd.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        // Choosing a dislike reason is reported as a close; cancelling does
                        // nothing.
                        mAdsPotListener.onClose();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * The height scales with the screen width. The default is 150/600 of the width, so a
     * 1080-pixel width gives 270. PART, PARTPAGE and PAGE use 400/600, giving 720, and PAGE_FOOT
     * uses 90/600, giving 162. SEARCH and MINE change only the code id, and every other slot keeps
     * both defaults.
     */
    private AdSlot getAdSlot(APPAdType adType) {

        String CodeId = "PANGOLIN_CODE_ID_DEFAULT";
        int width = QMUIDisplayHelper.getScreenWidth(TsApplication.getsInstance());
        int height = 150 * width / 600;
        switch (adType) {
            case PART:
                CodeId = "PANGOLIN_CODE_ID_PART";
                height = 400 * width / 600;
                break;
            case PARTPAGE:
                CodeId = "PANGOLIN_CODE_ID_PARTPAGE";
                height = 400 * width / 600;
                break;
            case SEARCH:
                CodeId = "PANGOLIN_CODE_ID_SEARCH";
                break;
            case MINE:
                CodeId = "PANGOLIN_CODE_ID_MINE";
                break;
            case PAGE_FOOT:
                CodeId = "PANGOLIN_CODE_ID_PAGE_FOOT";
                height = 90 * width / 600;
                break;
            case PAGE:
                CodeId = "PANGOLIN_CODE_ID_PAGE";
                height = 400 * width / 600;
                break;
        }
        // A side effect on shared state: the banner callback reads this value after the load
        // completes.
        mHeight = height;
        return new AdSlot.Builder()
                .setCodeId(CodeId)
                .setImageAcceptedSize(width, height)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }
}
