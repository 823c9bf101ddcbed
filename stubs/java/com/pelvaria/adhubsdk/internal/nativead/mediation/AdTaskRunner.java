/* Stand-in for the AdHub ad SDK's AdTaskRunner: tries the mediated ad networks of a server response in turn. The
   stand-in bundles no mediated network, so the request fails with "no ad" (code 3), posted on the main thread. */
package com.pelvaria.adhubsdk.internal.nativead.mediation;

import android.os.Handler;
import android.os.Looper;

import com.pelvaria.adhubsdk.internal.mediation.AdListenerProxy;
import com.pelvaria.adhubsdk.internal.nativead.NativeAdRequestManager;
import com.pelvaria.adhubsdk.internal.request.AdListener;

public class AdTaskRunner {
    private static final int NO_AD = 3;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable noAd;

    private AdTaskRunner(NativeAdRequestManager manager) {
        noAd = () -> manager.onRequestFailed(NO_AD);
    }

    public static AdTaskRunner create(AdListenerProxy proxy, NativeAdRequestManager manager, AdListener data) {
        AdTaskRunner runner = new AdTaskRunner(manager);
        runner.handler.post(runner.noAd);
        return runner;
    }

    public void cancel(boolean mayInterrupt) {
        handler.removeCallbacks(noAd);
    }
}
