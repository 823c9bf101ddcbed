/* Stand-in for the AdHub ad SDK's AdController: starts a request's load from the ad server. There is no network
   here, so the server path answers "no ad": the request's response handler gets code 3, posted on the main thread. */
package com.pelvaria.adhubsdk.internal;

import android.os.Handler;
import android.os.Looper;

public class AdController {
    private static final int NO_AD = 3;
    private final AdLoadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable noAd;

    public AdController(AdLoadListener listener) {
        this.listener = listener;
        noAd = () -> listener.getResponseHandler().onProgress(NO_AD);
    }

    /** There is nothing to refresh. */
    public void setPeriod(int period) {
    }

    public void start() {
        if (listener.isReadyToStart()) {
            handler.post(noAd);
        }
    }

    public void stop() {
        handler.removeCallbacks(noAd);
    }

    /** No load is timed here. */
    public void clearDurations() {
    }
}
