/*
 * Handles "_open" ad replies through one shared loader, in the same way as SplashLoader except
 * that every listener callback is posted to the Activity's UI thread. onAdResponse parses the
 * reply, finds the platform of the chosen ad and builds the matching adapter with the listener
 * from openListeners and the container field. Failed replies honour the Prefs flag
 * "is_not_request_spread", which is shared with SplashLoader: they report only while the flag is
 * false, then set it.
 */
package com.ly.adpoymer.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ly.adpoymer.adapter.BaiduAdapter;
import com.ly.adpoymer.adapter.BdzxrAdapter;
import com.ly.adpoymer.adapter.FmobiAdapter;
import com.ly.adpoymer.adapter.FmobiZxrAdapter;
import com.ly.adpoymer.adapter.GdtAdapter;
import com.ly.adpoymer.adapter.ZxrAdapter;
import com.ly.adpoymer.request.AdRequest;
import com.ly.adpoymer.util.AdConfig;
import com.ly.adpoymer.util.Prefs;
import com.ly.adpoymer.model.AdResponse;

public class SpreadLoader extends BaseLoader {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built loader.
     */
    private static volatile SpreadLoader instance = null;

    private SpreadLoader(Context context) {
        super(context);
    }

    /**
     * Only the first call constructs the loader; the context from any later call is not used.
     */
    public static SpreadLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (SpreadLoader.class) {
                if (instance == null) {
                    instance = new SpreadLoader(context);
                }
            }
        }
        return instance;
    }

    /**
     * 处理广告响应
     *
     * @param context  上下文
     * @param goalId   目标Id
     * @param response 响应结果
     */
    @Override
    protected void onAdResponse(Context context, final String goalId, String response, int count) {
        // An empty reply or one starting with "http" returns silently, with no listener callback.
        if (TextUtils.isEmpty(response) || response.startsWith("http")) {
            return;
        }
        // The context must be an Activity, because the cast throws otherwise and runOnUiThread
        // needs it.
        final Activity context0 = (Activity) context;
        AdResponse adResponse = getAdResponse(response);
        if (null != adResponse) {
            if (adResponse.getCode() == 0) {
                //解析广告内容
                String adId = getCurrentAdId(adResponse);
                String sdkAdPlatform = "";
                // No break, so the last entry whose ad id matches decides the platform; an empty
                // id leaves the platform empty, which reaches the no-platform error.
                if (!adId.equals("")) {
                    for (int i = 0; i < adResponse.getAdInfoList().size(); i++) {
                        if (adId.equals(adResponse.getAdInfoList().get(i).getAdId())) {
                            sdkAdPlatform = adResponse.getAdInfoList().get(i).getPlatform();
                        }
                    }
                }
                AdResponse.AdInfo adInfo = getAdInfo(adResponse, adId);
                if (sdkAdPlatform.equals("gdt")) {
                    // The last argument is 0 for "gdt" and 1 for every other platform, not the
                    // count parameter.
                    new GdtAdapter(context, goalId, openListeners.get(goalId), "_open", adInfo, container, adResponse.getAdInfoList(), null, null, null, null, 0);
                } else if (sdkAdPlatform.equals("fmobi")) {
                    new FmobiAdapter(context, goalId, openListeners.get(goalId), "_open", adInfo, container, adResponse.getAdInfoList(), null, null, null, null, 1);
                } else if (sdkAdPlatform.equals("fmobizxr")) {
                    new FmobiZxrAdapter(context, goalId, openListeners.get(goalId), "_open", adInfo, container, adResponse.getAdInfoList(), null, null, null, null, 1);
                } else if (sdkAdPlatform.equals("zxr")) {
                    new ZxrAdapter(context, goalId, openListeners.get(goalId), "_open", adInfo, container, adResponse.getAdInfoList(), null, null, null, null, 1);
                } else if (sdkAdPlatform.equals("bdzxr")) {
                    new BdzxrAdapter(context, goalId, openListeners.get(goalId), "_open", adInfo, container, adResponse.getAdInfoList(), null, null, null, null, 1);
                } else if (sdkAdPlatform.equals("baidu")) {
                    new BaiduAdapter(context, goalId, openListeners.get(goalId), "_open", adInfo, container, adResponse.getAdInfoList(), null, null, null, null, 1);
                } else {
                    // This error is not gated by the Prefs flag, so it is reported on every reply
                    // with an unknown or empty platform.
                    context0.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openListeners.get(goalId).onError("无相应平台");
                        }
                    });
                }
            } else {
                // The flag is written at once on the current thread, while the callback runs later
                // on the UI thread. A second failed reply arriving before that callback is still
                // suppressed.
                if(!Prefs.getBoolean(appContext,"is_not_request_spread")){
                    context0.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openListeners.get(goalId).onError(adResponse.getMessage() + "");
                        }
                    });
                    Prefs.putBoolean(appContext,"is_not_request_spread",true);
                }
            }
        } else {
            if(!Prefs.getBoolean(appContext,"is_not_request_spread")){
                context0.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openListeners.get(goalId).onError("加载失败");
                    }
                });
                Prefs.putBoolean(appContext,"is_not_request_spread",true);
            }
        }
    }

    /**
     * Binds the request and the appContext config to the "_open" type through BaseLoader.init.
     */
    public void initSpread(AdRequest request) {
        super.init(request, AdConfig.getConfig(appContext), "_open");
    }

    /**
     * Passed to each adapter as the view group to show the ad in.
     */
    private ViewGroup container;

}
