package com.prinelio.friendread.ad.baidu;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.prinelio.friendread.ad.APPAdType;
import com.prinelio.friendread.ad.AdsPotListener;

/**
 * Baidu slot ads. The Baidu ad SDK is not among this build's libraries, so every request answers
 * "no ad" through the listener, on the main thread, as that SDK does when it has no fill.
 */
public class BaiduAdManager {
    private final AdsPotListener listener;

    public BaiduAdManager(Activity activity, AdsPotListener listener, APPAdType adType) {
        this.listener = listener;
    }

    public void getAdView(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(listener::adError);
    }
}
