/* Stand-in for the AdHub ad SDK's native ad loader (obfuscated name f): a() loads through NativeAdRequest, which
   ends with "no ad" (see AdController); b() destroys; b(View)/a(View) register/unregister a shown ad view. */
package com.pelvaria.adhubsdk;

import android.content.Context;
import android.view.View;

import com.pelvaria.adhubsdk.internal.nativead.NativeAdRequest;
import com.pelvaria.adhubsdk.internal.nativead.NativeAdRequestManager;

import java.util.HashSet;
import java.util.Set;

public class f {
    private final NativeAdRequest request;
    private final NativeAdRequestManager manager;
    private final Set<View> shownViews = new HashSet<>();

    public f(Context context, String adUnitId, int count, g listener) {
        request = new NativeAdRequest(context, adUnitId, count);
        request.setAdConfig(listener);
        manager = new NativeAdRequestManager(request);
    }

    public void a() {
        manager.executeRequest();
    }

    public void b() {
        request.setAdConfig(null);
        request.adLoader.stop();
        manager.cancelRequest();
        shownViews.clear();
    }

    public void b(View view) {
        shownViews.add(view);
    }

    public void a(View view) {
        shownViews.remove(view);
    }
}
