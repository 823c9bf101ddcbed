/* Stand-in for the AdHub ad SDK's request AdListener: the parsed ad server response. */
package com.pelvaria.adhubsdk.internal.request;

import com.pelvaria.adhubsdk.NativeAdResponse;

import java.util.LinkedList;
import java.util.Map;

public interface AdListener {
    boolean containsAds();

    Map<String, Object> getExtras();

    LinkedList<?> getMediatedAds();

    NativeAdResponse getNativeAd();
}
