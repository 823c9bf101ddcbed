/*
 * Supplies views from the adhub SDK to an AdsPotListener, with the path chosen by ad type. For
 * PAGE, getNativeAd tears down any earlier f through destroyAdView and builds a new one whose g
 * callback passes the response to parseAd. parseAd then delivers the first view, or a view built
 * by AdViewFactory when there is none. Any other type gets a screen-wide FrameLayout holding the d
 * view, built once and handed out again on later calls.
 */
package com.prinelio.friendread.ad.adhub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelvaria.adhubsdk.NativeAdResponse;
import com.pelvaria.adhubsdk.b_2;
import com.pelvaria.adhubsdk.c;
import com.pelvaria.adhubsdk.d;
import com.pelvaria.adhubsdk.f;
import com.pelvaria.adhubsdk.g;
import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdViewFactory;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.ad.CommonBaseAd;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class AdhubManager {
    /**
     * Views from the last response, which destroyAdView walks before clearing them.
     */
    private        List<? extends View> mAdViewList;
    private static final String         AD_FOOT_ID = "8875";
    private static final String         AD_PAGE_ID = "8874";
    private Context context;
    private f       nativeAd;
    private AdsPotListener adsPotListener;
    private APPAdType      appAdType;
    /**
     * Built once by getBannerAdView and returned as is on later calls.
     */
    private FrameLayout    frameLayout;

    public AdhubManager(@Nullable Context context, @Nullable AdsPotListener adsPotListener, APPAdType appAdType) {
        this.context = context;
        this.adsPotListener = adsPotListener;
        this.appAdType = appAdType;
    }

    public void getAdView() {
        if (appAdType == APPAdType.PAGE) {
            getNativeAd();
        } else {
            getBannerAdView();
        }
    }

    private void getNativeAd() {
        // Since destroyAdView has just set nativeAd to null, the check below always passes, so a
        // new f is built on each call.
        destroyAdView();
        if (nativeAd == null) {
            nativeAd = new f(context, AD_PAGE_ID, 1, new g() {
                @Override
                public void onAdLoaded(NativeAdResponse nativeAdResponse) {
                    LogUtils.debugInfo("AdhubManager", "onAdLoaded : msg ");
                    parseAd(nativeAdResponse);
                }

                @Override
                public void onAdFailed(int code) {
                    // A failure is only logged; the listener is not told and gets no view.
                    LogUtils.debugInfo("AdhubManager", "onAdFailed : code " + code);
                }

                @Override
                public void onAdClick() {

                }
            });
        }
        nativeAd.a();
    }

    private void getBannerAdView() {
        if (frameLayout != null) {
            adsPotListener.onAdLoad(frameLayout);
            return;
        }
        frameLayout = new FrameLayout(context);
        int  width    = QMUIDisplayHelper.getScreenWidth(context);
        // The height is 3/20 of the screen width; for example, a 1080 px wide screen gives a 162
        // px tall layout.
        int  height   = width * 3 / 20;
        d bannerView = new d(context);
        bannerView.setAdUnitId(AD_FOOT_ID);
        bannerView.setAdListener(new b_2() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        com.pelvaria.adhubsdk.c adRequest = new com.pelvaria.adhubsdk.c.a_2().a();

        // post queues the call on the main thread, so it runs after the view has been added to
        // frameLayout below.
        bannerView.post(() -> {
            bannerView.a(adRequest);
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.addView(bannerView);
        CommonBaseAd commonBaseAd = new CommonBaseAd(null, appAdType.toString(), "adhub", "ad_hub_ad");
        frameLayout.setTag(R.id.tag_ad, commonBaseAd);
        // The layout is delivered right away, before the queued request has run.
        adsPotListener.onAdLoad(frameLayout);
    }

    private void parseAd(NativeAdResponse nativeAdResponse) {
        mAdViewList = nativeAdResponse.a();
        if (mAdViewList != null && !mAdViewList.isEmpty()) {
            // Only the first view of the response is used, tagged so the ad type and source travel
            // with it.
            View view = mAdViewList.get(0);
            CommonBaseAd commonBaseAd = new CommonBaseAd(null, appAdType.toString(), "adhub", "ad_hub_ad");
            view.setTag(R.id.tag_ad, commonBaseAd);
            if (appAdType == APPAdType.PAGE) {
                // height holds the screen width, and a PAGE view gets half of it as its height,
                // e.g. 540 for a 1080 px wide screen.
                int height  = QMUIDisplayHelper.getScreenWidth(context);
                int setHeight = height / 2;
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, setHeight);
                view.setLayoutParams(layoutParams);
            }
            adsPotListener.onAdLoad(view);
            nativeAd.b(view);
        } else {
            // If the response has neither views nor a non-empty f() result, nothing is delivered.
            if (nativeAdResponse.f() != null && !nativeAdResponse.f().isEmpty()) {
                // no ready-made view: build one from the response
                adsPotListener.onAdLoad(AdViewFactory.getAdHubADView(context, nativeAdResponse, appAdType));
            }
        }
    }

    private void destroyAdView() {
        // Views are walked only for non-PAGE types, while nativeAd is released and nulled whenever
        // it exists.
        if (appAdType != APPAdType.PAGE && mAdViewList != null && nativeAd != null) {
            for (View view : mAdViewList) {
                nativeAd.a(view);
            }
            mAdViewList = null;
        }
        if (nativeAd != null) {
            nativeAd.b();
            nativeAd = null;
        }
    }
}
