/* Stand-in for the adpoymer ad SDK's SplashListener: callbacks of a splash ad request. */
package com.ly.adpoymer.listener;

public interface SplashListener {
    void onError(String msg);
}
