/* Stand-in for the adpoymer ad SDK's VideoListener: callbacks of a video ad request. */
package com.ly.adpoymer.listener;

public interface VideoListener {
    void onError(String msg);
}
