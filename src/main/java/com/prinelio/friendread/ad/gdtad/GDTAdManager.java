/*
 * Requests one express ad from the SDK with this object as its listener, so results arrive through
 * the callbacks below rather than from getAdView. onADLoaded keeps the newest view in a field and
 * destroys the previous one first. It tags the view with a stats ad and renders it before passing
 * it on. A close destroys the closed view and tells the listener; the render, exposure and overlay
 * callbacks do nothing.
 */
package com.prinelio.friendread.ad.gdtad;

import android.app.Activity;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdUtils;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.ad.CommonBaseAd;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.List;

/**
 * One GDT (Tencent) express ad view for a slot. The view carries its ad under R.id.tag_ad (the
 * host reports the show); clicks are reported here. No fill reaches the listener as adError.
 */
public class GDTAdManager implements NativeExpressAD.NativeExpressADListener {
    private static final String APP_ID = "YOUR_GDT_APP_ID";
    private static final String POS_ID = "YOUR_GDT_POS_ID";
    /**
     * Soft reference; a cleared activity makes getAdView answer adError at once.
     */
    private final Reference<Activity> activityReference;
    private final APPAdType adType;
    private final AdsPotListener listener;
    /**
     * The last loaded view; each new load replaces it and destroys the old one.
     */
    private NativeExpressADView adView;

    public GDTAdManager(Activity activity, APPAdType adType, AdsPotListener listener) {
        this.activityReference = new SoftReference<>(activity);
        this.adType = adType;
        this.listener = listener;
    }

    public void getAdView() {
        Activity activity = activityReference.get();
        if (activity == null) {
            listener.adError();
            return;
        }
        // Full width, with the height chosen by the SDK; loadAD(1) asks for a single ad.
        new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), APP_ID, POS_ID, this).loadAD(1);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        // A null or empty result counts as no fill.
        if (views == null || views.isEmpty()) {
            listener.adError();
            return;
        }
        if (adView != null) {
            adView.destroy();
        }
        adView = views.get(0);
        // The title comes from the view's bound data and is null when there is none; it is the
        // input for the ad id.
        String title = adView.getBoundData() == null ? null : adView.getBoundData().getTitle();
        adView.setTag(R.id.tag_ad, new CommonBaseAd(null, adType.toString(), "gdt", AdUtils.generateAdId(title)));
        adView.render();
        listener.onAdLoad(adView);
    }

    @Override
    public void onNoAD(AdError error) {
        // The error's details are dropped; the listener only learns that no ad came.
        listener.adError();
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        // The tag is read from the clicked view the SDK passes, not from the adView field.
        Object ad = view.getTag(R.id.tag_ad);
        if (ad instanceof BaseAd) {
            ((BaseAd) ad).clickAD();
        }
    }

    @Override
    public void onADClosed(NativeExpressADView view) {
        // The view is destroyed before the listener hears of the close.
        view.destroy();
        listener.onClose();
    }

    /**
     * Render results are not forwarded; the listener already received the view in onADLoaded.
     */
    @Override
    public void onRenderSuccess(NativeExpressADView view) {
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
    }

    /**
     * Exposure is not reported here; the host reports the show through the tag.
     */
    @Override
    public void onADExposure(NativeExpressADView view) {
    }

    @Override
    public void onADLeftApplication(NativeExpressADView view) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView view) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView view) {
    }
}
