/* Stand-in for the AdHub ad SDK's banner ad view (obfuscated name d): a(request) loads; there is no network here,
   so the request ends with "no ad" through the listener, posted on the main thread. */
package com.pelvaria.adhubsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class d extends FrameLayout {
    /** The code an empty ad server response is reported with. */
    private static final int NO_AD = 3;
    private String adUnitId;
    private b_2 listener;

    public d(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(c request) {
        final b_2 l = listener;
        if (l != null && adUnitId != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdFailed(NO_AD));
        }
    }
}
