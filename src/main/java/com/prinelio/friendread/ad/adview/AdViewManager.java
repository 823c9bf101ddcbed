package com.prinelio.friendread.ad.adview;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.prinelio.friendread.ad.ADResponseBean;
import com.prinelio.friendread.ad.ADRetrofitProvider;
import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdViewFactory;
import com.prinelio.friendread.ad.AdsPotListener;
import com.prinelio.friendread.ad.ApiADService;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * AdView network slot ads: asks the network's ad host for one ad for the slot and builds its view
 * (AdViewFactory). An answer without an image, or a failed request, is adError.
 */
public class AdViewManager {
    private static final String AD_URL = "http://api.adserver.example/adview/ad?pid=";
    private final Reference<Activity> activityReference;
    private final APPAdType adType;
    private final AdsPotListener listener;

    public AdViewManager(Activity activity, APPAdType adType, AdsPotListener listener) {
        this.activityReference = new SoftReference<>(activity);
        this.adType = adType;
        this.listener = listener;
    }

    /**
     * The view is handed to the listener, which places it (the container is not needed).
     */
    public void getAdView(ViewGroup container) {
        Activity activity = activityReference.get();
        if (activity == null) {
            listener.adError();
            return;
        }
        ADRetrofitProvider.getRetrofit().create(ApiADService.class)
                .getAdReport(AD_URL + adType, WebSettings.getDefaultUserAgent(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResponse, t -> listener.adError());
    }

    private void onResponse(ADResponseBean response) {
        Activity activity = activityReference.get();
        AdViewADBean ad = new AdViewADBean(response, adType.toString());
        if (activity == null || ad.getAdImage() == null) {
            listener.adError();
            return;
        }
        listener.onAdLoad(AdViewFactory.getAdViewADView(activity, ad, adType));
    }
}
