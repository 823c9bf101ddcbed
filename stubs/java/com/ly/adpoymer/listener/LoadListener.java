/* Stand-in for the adpoymer ad SDK's LoadListener: callbacks of a native express ad request; onError hands on to
   onAdFailed. */
package com.ly.adpoymer.listener;

import android.view.View;

import java.util.List;

public interface LoadListener {
    void onAdFailed(String msg);

    void onAdReceived(List list);

    void onAdViewReceived(List<? extends View> views);

    void onAdClick();

    void onAdDisplay();

    void onAdClosed(View view);

    default void onError(String msg) {
        onAdFailed(msg);
    }
}
