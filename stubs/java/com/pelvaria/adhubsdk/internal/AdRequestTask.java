/* Stand-in for the AdHub ad SDK's AdRequestTask: base of a request manager, with timing and mediated ads. */
package com.pelvaria.adhubsdk.internal;

import android.os.SystemClock;

import com.pelvaria.adhubsdk.internal.mediation.AdListenerProxy;
import com.pelvaria.adhubsdk.internal.nativead.AdRequestCallback;
import com.pelvaria.adhubsdk.session.AdSession;

import java.util.LinkedList;

public abstract class AdRequestTask implements AdRequestCallback {
    private final AdListenerProxy listenerProxy = new AdListenerProxy();
    private LinkedList<?> mediatedAds;
    private long startTime;
    private long duration = -1;

    public abstract void cancelRequest();

    public abstract void executeRequest();

    public abstract AdSession getAdSession();

    public abstract AdParams getRequestParams();

    public void startTiming() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stopTiming() {
        if (startTime > 0) {
            duration = SystemClock.elapsedRealtime() - startTime;
            startTime = 0;
        }
    }

    public LinkedList<?> getMediatedAds() {
        return mediatedAds;
    }

    public void setMediatedAds(LinkedList<?> mediatedAds) {
        this.mediatedAds = mediatedAds;
    }

    public AdListenerProxy getListenerProxy() {
        return listenerProxy;
    }
}
