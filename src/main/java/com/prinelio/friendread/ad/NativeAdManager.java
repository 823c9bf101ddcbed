/*
 * Loads a batch of feed ads for one ad type and hands the list to a NativeAdsPotListener. loadAd
 * first asks the app's own server for up to adCount ads. Any shortfall is requested from GDT
 * native express ads, as is the whole batch when the server returns nothing or fails, and those
 * ads are appended to the same list before it is delivered. loadCSJAd is a separate path that
 * appends ByteDance feed ads, reusing a lazily created TTAdNative and a cached AdSlot.
 */
package com.prinelio.friendread.ad;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.prinelio.friendread.api.UserApi;
import com.prinelio.friendread.ad.gdtad.GDTAdViewBean;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.app.AdSdkManager;
import com.prinelio.friendread.bean.BaseResponse;
import com.prinelio.friendread.stats.ReportHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NativeAdManager {
    /**
     * Target size of one batch: the server is asked for this many ads and GDT is asked for the
     * shortfall.
     */
    private int       adCount = 5;
    AppComponent      component;
    NativeAdsPotListener mAdsPotListener;
    /**
     * Held softly so the garbage collector can still reclaim the activity; loadGDTAdView reads it
     * each time it builds a request.
     */
    Reference<Activity> activityReference;
    APPAdType         adType;
    AdSlot adSlot;
    private TTAdNative mTTAdNative;

    public NativeAdManager(@NonNull Activity activity, @NonNull APPAdType adType, @NonNull NativeAdsPotListener listener) {
        component = ((TsApplication)TsApplication.getsInstance()).getAppComponent();
        activityReference = new SoftReference<>(activity);
        mAdsPotListener = listener;
        this.adType = adType;
    }

    /**
     * Fetches the ad plan on an io thread and handles it on the main thread; the subscription is
     * bound to iView's lifecycle, so it is disposed when that view ends.
     */
    public void loadAd(IView iView) {
        component.repositoryManager().obtainRetrofitService(UserApi.class).getAdPlan(new ADRequestBean(adType,adCount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(iView)).subscribe(new ErrorHandleSubscriber<BaseResponse<AppAdResponse>>(component.rxErrorHandler()) {
            @Override
            public void onNext(BaseResponse<AppAdResponse> appAdResponseBaseResponse) {
                List<MultiItemEntity> adLists = new ArrayList<>();
                // With no server ads at all, the full batch comes from GDT, which then delivers
                // the list.
                if (appAdResponseBaseResponse.data.getData() == null || appAdResponseBaseResponse.data.getData().isEmpty()) {
                    loadGDTAdView(adCount,adLists);
                } else {
                    adLists.addAll(appAdResponseBaseResponse.data.getData());
                    // top up with GDT ads when the server returned fewer than requested
                    if (adLists.size() < adCount) {
                        // For example, with adCount 5 and 3 server ads, GDT is asked for 2, and
                        // the listener gets the 3 server items plus whatever GDT returns.
                        loadGDTAdView(adCount - adLists.size(), adLists);
                    } else {
                        // The server filled the batch, so the list is delivered at once with no
                        // GDT request.
                        mAdsPotListener.onAdLoad(adLists);
                    }
                }
            }
            @Override
            public void onError(Throwable t) {
                // The shared rxErrorHandler sees the failure first; the batch then falls back
                // entirely to GDT, starting from an empty list.
                super.onError(t);
                loadGDTAdView(adCount, new ArrayList<MultiItemEntity>());
            }
        });
    }

    /**
     * Wraps each returned TTFeedAd in MyTTFeedAd, appends them to adLists and delivers the list;
     * on an SDK error it signals adError instead, and the items already in adLists are not
     * delivered.
     */
    private void loadCSJAd(int count,List<MultiItemEntity> adLists) {
        if (mTTAdNative == null) {
            mTTAdNative = AdSdkManager.getInstance().createAdNative(TsApplication.getsInstance());
        }
        mTTAdNative.loadFeedAd(getAdSlot(count), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.debugInfo("loadFeedAd", "onError,code:" + code + " msg:" + message);
                mAdsPotListener.adError();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (!ads.isEmpty()) {
                    List<MyTTFeedAd> myTTFeedAds = new ArrayList<>();
                    for (TTFeedAd ttFeedAd : ads) {
                        myTTFeedAds.add(new MyTTFeedAd(ttFeedAd));
                    }
                    adLists.addAll(myTTFeedAds);
                }
                mAdsPotListener.onAdLoad(adLists);
            }
        });
    }

    /**
     * The slot is built on the first call and returned unchanged afterwards, so the count from
     * that first call stays in effect for later loads.
     */
    private AdSlot getAdSlot(int count) {
        if (adSlot != null) {
            return adSlot;
        }
        adSlot = new AdSlot.Builder().setCodeId("916328429").setSupportDeepLink(true)
                .setImageAcceptedSize(640, 150)
                .setAdCount(count).build();
        return adSlot;
    }

    private void loadGDTAdView(int adCount, List<MultiItemEntity> adLists) {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // The adCount parameter shadows the field and is only the number of GDT views to request.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activityReference.get(), adSize, "YOUR_GDT_APP_ID", "1080689179492033", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (!list.isEmpty()) {
                    List<GDTAdViewBean> gdtAdViewBeans = new ArrayList<>();
                    for (NativeExpressADView view : list) {
                        gdtAdViewBeans.add(new GDTAdViewBean(view));
                    }
                    adLists.addAll(gdtAdViewBeans);
                }
                // Reached on every GDT load, empty or not, so the listener also gets any server
                // ads collected earlier.
                mAdsPotListener.onAdLoad(adLists);
            }
            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }
            @Override
            public void onADExposure(NativeExpressADView adView) {
                // Exposure and click reports differ only in their third argument; both derive the
                // ad ID from the bound ad's title.
                ReportHelper.getInstance().reportInvite(null, AdUtils.generateAdId(adView.getBoundData().getTitle()),"1", adType.toString(),"gdt");
            }
            @Override
            public void onADClicked(NativeExpressADView adView) {
                ReportHelper.getInstance().reportInvite(null, AdUtils.generateAdId(adView.getBoundData().getTitle()),"2",adType.toString(), "gdt");
            }
            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
            }
            @Override
            public void onNoAD(AdError adError) {
                // If GDT has no fill, adLists is still delivered, so the server ads gathered
                // before are not lost.
                mAdsPotListener.onAdLoad(adLists);
            }
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }
            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }
            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }
            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }
        });
        nativeExpressAD.loadAD(adCount);
    }
}
