/* Stand-in for the AdHub ad SDK's AdEventListener: events of one ad request (onProgress reports a failure code). */
package com.pelvaria.adhubsdk.internal;

import com.pelvaria.adhubsdk.internal.request.AdResult;

public interface AdEventListener {
    void onResponse(AdResult result);

    void onAdExpanded();

    void onAdCollapsed();

    void onAdClicked();

    void onAdShown();

    void onSspEvent(String reason, String ssp);

    void onAdClosed();

    void onAdError(String reason, int errorCode);

    void onProgress(int errorCode);
}
