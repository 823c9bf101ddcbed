/* Stand-in for the AdHub ad SDK's AdRequestConfig: the callbacks a native ad request reports to. */
package com.pelvaria.adhubsdk;

public interface AdRequestConfig {
    void onAdLoaded(NativeAdResponse response);

    void onAdFailed(int code);

    void onAdClick();
}
