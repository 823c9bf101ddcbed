/* Stand-in for the AdHub ad SDK's AdLoadListener: the request an AdController loads for. */
package com.pelvaria.adhubsdk.internal;

public interface AdLoadListener {
    AdMediaType getMediaType();

    boolean isReadyToStart();

    AdEventListener getResponseHandler();
}
