/*
 * Loads one ad view from the express loader and hands it to the listener. getAdView first resolves
 * the activity, then registers an anonymous callback that keeps the received view in its own
 * field; that field is how a later click finds the ad tag. A click that comes before any view has
 * arrived finds no view and reports nothing.
 */
package com.prinelio.friendread.ad.admob;

import android.app.Activity;
import android.view.View;

import com.ly.adpoymer.listener.LoadListener;
import com.ly.adpoymer.loader.NativeExpressLoader;
import com.prinelio.friendread.R;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.ad.CommonBaseAd;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.List;

/**
 * "admobile" slot ads, through the adpoymer aggregator's express loader: one ad view per request,
 * tagged under R.id.tag_ad (the host reports the show; clicks are reported here). Every answer
 * reaches the listener on the main thread; a failed request is adError.
 */
public class AdMobManager {
    private static final String GOAL_ID = "YOUR_ADMOBILE_GOAL_ID";
    /**
     * Soft reference, so the activity can still be collected under memory pressure; a cleared
     * reference counts as a failed request.
     */
    private final Reference<Activity> activityReference;
    private final AdsPotListener listener;
    private final APPAdType adType;

    public AdMobManager(Activity activity, AdsPotListener listener, APPAdType adType) {
        this.activityReference = new SoftReference<>(activity);
        this.listener = listener;
        this.adType = adType;
    }

    public void getAdView() {
        Activity activity = activityReference.get();
        if (activity == null) {
            // Called directly on the caller's thread, not posted the way the callback's answers
            // are.
            listener.adError();
            return;
        }
        NativeExpressLoader loader = NativeExpressLoader.getInstance(activity);
        loader.requestNatives(activity, GOAL_ID, 1, new LoadListener() {
            private View adView;

            @Override
            public void onAdFailed(String s) {
                // The failure message is dropped; the listener only learns that no ad came.
                activity.runOnUiThread(listener::adError);
            }

            // Only the view callback yields an ad; a plain list answer is ignored.
            @Override
            public void onAdReceived(List list) {
            }

            @Override
            public void onAdViewReceived(List<? extends View> list) {
                activity.runOnUiThread(() -> {
                    // A null or empty view list counts as no fill.
                    if (list == null || list.isEmpty()) {
                        listener.adError();
                        return;
                    }
                    adView = list.get(0);
                    // Every ad from this source carries the same fixed ad id, with the slot's name
                    // as its position.
                    adView.setTag(R.id.tag_ad, new CommonBaseAd(null, adType.toString(), "admobile", "admobile_ad"));
                    // Rendered before the listener gets it, so the host receives a drawn view.
                    loader.renderView(adView);
                    listener.onAdLoad(adView);
                });
            }

            @Override
            public void onAdClick() {
                if (adView != null && adView.getTag(R.id.tag_ad) instanceof BaseAd) {
                    ((BaseAd) adView.getTag(R.id.tag_ad)).clickAD();
                }
            }

            @Override
            public void onAdDisplay() {
            }

            @Override
            public void onAdClosed(View view) {
                // The closed view itself is not passed on; the listener only hears of the close.
                activity.runOnUiThread(listener::onClose);
            }
        });
    }
}
