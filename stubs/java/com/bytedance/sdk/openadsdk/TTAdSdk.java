/* Stand-in for the Pangle (bytedance) ad SDK's TTAdSdk: its ad manager makes TTAdNative loaders that never
   have an ad; every request answers "no ad" through the listener passed, posted on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    /** Error code and message given for every request: no ad to fill it. */
    public static final int NO_AD_CODE = 20001;
    static final String NO_AD_MESSAGE = "no ad for code id ";
    private static final TTAdManager MANAGER = NoFill::new;

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final class NoFill implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        NoFill(Context context) {
        }

        @Override
        public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
            main.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE + slot.getCodeId()));
        }

        @Override
        public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
            main.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE + slot.getCodeId()));
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
            main.post(() -> listener.onError(NO_AD_CODE, NO_AD_MESSAGE + slot.getCodeId()));
        }
    }
}
