/* Stand-in for the adpoymer ad SDK's AdAdapter: base of the platform adapters, which load the chosen ad from their
   platform's SDK. The stand-in bundles no platform SDK: an adapter answers "no ad" through the listener, posted on
   the main thread. */
package com.ly.adpoymer.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ly.adpoymer.listener.LoadListener;
import com.ly.adpoymer.listener.SplashListener;
import com.ly.adpoymer.listener.VideoListener;
import com.ly.adpoymer.loader.VideoLoader;
import com.ly.adpoymer.model.AdResponse;

import java.util.List;

public abstract class AdAdapter {
    private static final String NO_AD = "no ad";

    protected AdAdapter(Context context, String goalId, Object listener, String type, AdResponse.AdInfo adInfo,
                        ViewGroup container, List<AdResponse.AdInfo> adInfoList, Object extra1,
                        VideoLoader videoLoader, Object extra2, Object extra3, int count) {
        postNoAd(listener);
    }

    /** Tells a LoadListener, SplashListener or VideoListener "no ad" on the main thread; null is ignored. */
    public static void postNoAd(Object listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener instanceof LoadListener) {
                ((LoadListener) listener).onAdFailed(NO_AD);
            } else if (listener instanceof SplashListener) {
                ((SplashListener) listener).onError(NO_AD);
            } else if (listener instanceof VideoListener) {
                ((VideoListener) listener).onError(NO_AD);
            }
        });
    }
}
