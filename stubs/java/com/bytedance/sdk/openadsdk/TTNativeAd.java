/* Stand-in for the Pangle (bytedance) ad SDK's TTNativeAd: a loaded native ad (the stand-in SDK never loads one). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTNativeAd {
    String getTitle();

    String getDescription();

    /** 2, 3 = browser/landing page, 4 = app download, 5 = phone call. */
    int getInteractionType();

    int getImageMode();

    List<TTImage> getImageList();

    void setActivityForDownloadApp(Activity activity);

    void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
