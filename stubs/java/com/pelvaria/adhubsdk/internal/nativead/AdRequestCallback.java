/* Stand-in for the AdHub ad SDK's AdRequestCallback: what a request manager hears from the ad server. */
package com.pelvaria.adhubsdk.internal.nativead;

import com.pelvaria.adhubsdk.internal.request.AdListener;

public interface AdRequestCallback {
    void onReceiveServerResponse(AdListener data);

    void onRequestFailed(int code);
}
