/* Stand-in for the AdHub ad SDK's AdResult: one ad delivered to a request. */
package com.pelvaria.adhubsdk.internal.request;

import com.pelvaria.adhubsdk.NativeAdResponse;
import com.pelvaria.adhubsdk.internal.AdMediaType;
import com.pelvaria.adhubsdk.internal.view.AdView;

public interface AdResult {
    AdMediaType getMediaType();

    boolean isMediated();

    AdView getView();

    NativeAdResponse getNativeAdResponse();

    String getResponseUrl();

    void destroy();
}
