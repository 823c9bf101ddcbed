/*
 * Runs one splash ad load per instance. The constructor initialises an "_open" request, checks the
 * context is an Activity, registers the listener and queues a LoadTask. onAdResponse later picks
 * the adapter for the chosen ad's platform and gives it the container to draw into. The Prefs flag
 * "is_not_request_spread" is shared with SpreadLoader: the constructor clears it, the first failed
 * reply reports to the listener and sets it, and later failures stay silent until it is cleared
 * again.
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
import com.ly.adpoymer.util.ErrorReporter;
import com.ly.adpoymer.listener.SplashListener;
import com.ly.adpoymer.model.AdResponse;

public class SplashLoader extends BaseLoader {
    public SplashLoader(Context context, String goalId, ViewGroup container, SplashListener listener) {
        super(context);
        // The request is built and passed to init before any load task is queued.
        AdRequest request = new AdRequest(context);
        initSplash(request);
        try {
            // With a non-Activity context the listener gets an immediate error on the caller's
            // thread, and nothing is loaded.
            if (isActivityContext(context)) {
                this.container = container;
                // The task is queued only when registerListener returns true for this goal id.
                if (registerListener(goalId, "_open", listener)) {
                    ThreadPool.getInstance().execute(new LoadTask(context, this, goalId, "_open", 0));
                }
                // Cleared on each new splash, so the next failed reply is reported once.
                Prefs.putBoolean(context,"is_not_request_spread",false);
            } else {
                listener.onError("android.app.Application cannot be cast to android.app.Activity");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance(context).report(e);
        }
    }

    /**
     * Set only on the Activity path of the constructor; every adapter receives it.
     */
    private ViewGroup container;

    /**
     * 处理广告响应
     *
     * @param context  上下文
     * @param goalId   目标Id
     * @param response 响应结果
     */
    @Override
    protected void onAdResponse(Context context, final String goalId, String response, int count) {
        if (TextUtils.isEmpty(response) || response.startsWith("http")) {
            return;
        }
        // The cast enforces that the context is an Activity, and any other type throws here.
        final Activity context0 = (Activity) context;
        AdResponse adResponse = getAdResponse(response);
        if (null != adResponse) {
            if (adResponse.getCode() == 0) {
                //解析广告内容
                String adId = getCurrentAdId(adResponse);
                String sdkAdPlatform = "";
                // Same lookup as the other loaders: the last entry matching the ad id sets the
                // platform, and an empty id leaves it empty.
                if (!adId.equals("")) {
                    for (int i = 0; i < adResponse.getAdInfoList().size(); i++) {
                        if (adId.equals(adResponse.getAdInfoList().get(i).getAdId())) {
                            sdkAdPlatform = adResponse.getAdInfoList().get(i).getPlatform();
                        }
                    }
                }
                AdResponse.AdInfo adInfo = getAdInfo(adResponse, adId);
                if (sdkAdPlatform.equals("gdt")) {
                    // The last argument is fixed per platform: 0 for "gdt" and 1 for all the
                    // others, whatever count was received.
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
                    // Not gated by the Prefs flag, and called directly on the current thread.
                    openListeners.get(goalId).onError("无相应平台");
                }
            } else {
                // Reports only once per cycle. For example, two failed replies after one
                // constructor call produce one onError, because the first reply sets the flag to
                // true.
                if(!Prefs.getBoolean(appContext,"is_not_request_spread")){
                    openListeners.get(goalId).onError(adResponse.getMessage() + "");
                    Prefs.putBoolean(appContext,"is_not_request_spread",true);
                }
            }
        } else {
            if(!Prefs.getBoolean(appContext,"is_not_request_spread")){
                openListeners.get(goalId).onError("加载失败");
                Prefs.putBoolean(appContext,"is_not_request_spread",true);
            }
        }
    }

    /**
     * Binds the request and the config read from appContext to the "_open" type through
     * BaseLoader.init.
     */
    public void initSplash(AdRequest request) {
        super.init(request, AdConfig.getConfig(appContext), "_open");
    }
}
