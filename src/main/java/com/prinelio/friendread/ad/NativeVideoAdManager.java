/*
 * Requests ByteDance feed ads through a TTAdNative created on each call. Each result is wrapped in
 * MyTTFeedAd and the list goes to the given listener; adError is reported when the SDK fails.
 */
package com.prinelio.friendread.ad;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.utils.LogUtils;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.app.AdSdkManager;

import java.util.ArrayList;
import java.util.List;

public class NativeVideoAdManager {

    public static void loadVideoAd(int count,NativeAdsPotListener mAdsPotListener) {
        AdSdkManager.getInstance().createAdNative(TsApplication.getsInstance()).loadFeedAd(getAdSlot(count), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.debugInfo("loadFeedAd", "onError,code:" + code + " msg:" + message);
                mAdsPotListener.adError();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // The listener gets this list even when no ads came back.
                List<MultiItemEntity> adLists = new ArrayList<>();
                if (!ads.isEmpty()) {
                    List<MyTTFeedAd> myTTFeedAds = new ArrayList<>();
                    for (TTFeedAd ttFeedAd : ads) {
                        myTTFeedAds.add(new MyTTFeedAd(ttFeedAd));
                    }
                    adLists.addAll(myTTFeedAds);
                }
                mAdsPotListener.onAdLoad(adLists);
            }
        });
    }

    /**
     * A new slot is built for every call, so each request carries the count passed in, unlike the
     * cached slot in NativeAdManager.
     */
    private static AdSlot getAdSlot(int count) {
        return new AdSlot.Builder().setCodeId("916328223").setSupportDeepLink(true)
                .setImageAcceptedSize(640, 150)
                .setAdCount(count).build();
    }

}
