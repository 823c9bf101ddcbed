/*
 * Loads native express ads through one shared loader. requestNatives registers a listener under
 * the goal id and queues a LoadTask on the thread pool. The server reply then arrives in
 * onAdResponse, which parses it, finds the platform string of the chosen ad and hands the ad to
 * the matching adapter with the listener stored in nativeListeners. If no adapter applies, it
 * reports an error to that listener on the UI thread. renderView and destroyView then drive the
 * views the caller receives.
 */
package com.ly.adpoymer.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ly.adpoymer.adapter.BaiduAdapter;
import com.ly.adpoymer.adapter.BdzxrAdapter;
import com.ly.adpoymer.adapter.FmobiAdapter;
import com.ly.adpoymer.adapter.GdtAdapter;
import com.ly.adpoymer.request.AdRequest;
import com.ly.adpoymer.util.AdConfig;
import com.ly.adpoymer.util.ErrorReporter;
import com.ly.adpoymer.listener.LoadListener;
import com.ly.adpoymer.model.AdResponse;
import com.ly.adpoymer.view.CustomAdView;
import com.qq.e.ads.nativ.NativeExpressADView;

public class NativeExpressLoader extends BaseLoader {

    /**
     * Volatile, so the double-checked locking in getInstance gives other threads a fully built
     * loader.
     */
    private static volatile NativeExpressLoader instance = null;
    /**
     * Passed into the ad info only when the platform is "gdt"; both fields start at 0.
     */
    private int adWidth = 0;
    private int adHeight = 0;

    private NativeExpressLoader(Context context) {
        super(context);
    }

    /**
     * Only the first call builds the loader, so the context given on any later call is not used.
     */
    public static NativeExpressLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (NativeExpressLoader.class) {
                if (instance == null) {
                    instance = new NativeExpressLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Binds the request and the config read from appContext to the "_natives" type key, the same
     * key requestNatives registers under and the adapters receive.
     */
    public void startNatives(AdRequest request) {
        super.init(request, AdConfig.getConfig(appContext), "_natives");
    }

    /**
     * 处理广告响应
     *
     * @param context  上下文
     * @param goalId   目标Id
     * @param response 响应结果
     */
    @Override
    protected void onAdResponse(final Context context, final String goalId, String response, int count) {
        // A null or empty reply, or one starting with "http", ends processing here without any
        // listener callback.
        if (TextUtils.isEmpty(response) || response.startsWith("http")) {
            return;
        }
        // The context must be an Activity: the cast throws otherwise, and error callbacks need its
        // runOnUiThread.
        final Activity context0 = (Activity) context;
        AdResponse adResponse = getAdResponse(response);
        if (null != adResponse) {
            if (adResponse.getCode() == 0) {
                //解析广告内容
                String adId = getCurrentAdId(adResponse);
                String sdkAdPlatform = "";
                if (!adId.equals("")) {
                    // There is no break, so if several entries share the chosen ad id the last one
                    // wins; entries (id "7", "gdt") then (id "7", "baidu") give "baidu". An empty
                    // ad id leaves the platform empty and ends in the no-platform error.
                    for (int i = 0; i < adResponse.getAdInfoList().size(); i++) {
                        if (adId.equals(adResponse.getAdInfoList().get(i).getAdId())) {
                            sdkAdPlatform = adResponse.getAdInfoList().get(i).getPlatform();
                        }
                    }
                }
                AdResponse.AdInfo adInfo = getAdInfo(adResponse, adId);
                if (sdkAdPlatform.equals("gdt")) {
                    adInfo.setAdWidth(adWidth);
                    adInfo.setAdHeight(adHeight);
                    // Each adapter gets the chosen entry and the whole ad info list, and count is
                    // passed through unchanged from the request.
                    new GdtAdapter(context, goalId, nativeListeners.get(goalId), "_natives", adInfo, null, adResponse.getAdInfoList(), null, null, null, null, count);
                } else if (sdkAdPlatform.equals("fmobi")) {
                    new FmobiAdapter(context, goalId, nativeListeners.get(goalId), "_natives", adInfo, null, adResponse.getAdInfoList(), null, null, null, null, count);
                } else if (sdkAdPlatform.equals("bdzxr")) {
                    new BdzxrAdapter(context, goalId, nativeListeners.get(goalId), "_natives", adInfo, null, adResponse.getAdInfoList(), null, null, null, null, count);
                } else if (sdkAdPlatform.equals("baidu")) {
                    new BaiduAdapter(context, goalId, nativeListeners.get(goalId), "_natives", adInfo, null, adResponse.getAdInfoList(), null, null, null, null, count);
                } else {
                    // Error callbacks are posted to the Activity's UI thread instead of being
                    // called on the current thread.
                    context0.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nativeListeners.get(goalId).onError("无相应平台");
                        }
                    });
                }
            } else {
                context0.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appending "" turns a null message into the text "null", so the listener
                        // never receives null.
                        nativeListeners.get(goalId).onError(adResponse.getMessage() + "");
                    }
                });
            }
        } else {
            context0.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeListeners.get(goalId).onError("加载失败");
                }
            });
        }
    }

    public void requestNatives(Context context, String goalId, int count, LoadListener listener) {
        try {
            // Registration comes before queuing because onAdResponse looks the listener up by goal
            // id; the boolean from registerListener is not checked here.
            this.registerListener(goalId, "_natives", listener);
            ThreadPool.getInstance().execute(new LoadTask(context, this, goalId, "_natives", count));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance(context).report(e);
        }
    }

    /**
     * Only NativeExpressADView and CustomAdView are rendered; null and any other view type are
     * ignored.
     */
    public void renderView(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof NativeExpressADView) {
            ((NativeExpressADView) view).render();
        } else if (view instanceof CustomAdView) {
            ((CustomAdView) view).render();
        }
    }

    /**
     * Mirrors renderView: destroys the same two view types and ignores null or anything else.
     */
    public void destroyView(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof NativeExpressADView) {
            ((NativeExpressADView) view).destroy();
        } else if (view instanceof CustomAdView) {
            ((CustomAdView) view).destroy();
        }
    }
}
