/* Stand-in for the Pangle (bytedance) ad SDK's TTAdNative: ad loading and its listeners. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Declares only feed, banner and splash loads; the real SDK's TTAdNative also loads reward videos.
 */
public interface TTAdNative {
    void loadFeedAd(AdSlot slot, FeedAdListener listener);

    void loadBannerAd(AdSlot slot, BannerAdListener listener);

    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs);

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
