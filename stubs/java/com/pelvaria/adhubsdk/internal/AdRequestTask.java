/* Stand-in for the AdHub ad SDK's AdRequestTask: base of a request manager, with its mediated ads (no load is timed here). */
package com.pelvaria.adhubsdk.internal;

import com.pelvaria.adhubsdk.internal.mediation.AdListenerProxy;
import com.pelvaria.adhubsdk.internal.nativead.AdRequestCallback;
import com.pelvaria.adhubsdk.session.AdSession;

import java.util.LinkedList;

public abstract class AdRequestTask implements AdRequestCallback {
    private final AdListenerProxy listenerProxy = new AdListenerProxy();
    private LinkedList<?> mediatedAds;

    public abstract void cancelRequest();

    public abstract void executeRequest();

    public abstract AdSession getAdSession();

    public abstract AdParams getRequestParams();

    public void startTiming() {
    }

    public void stopTiming() {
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
