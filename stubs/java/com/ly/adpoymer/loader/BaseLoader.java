/* Stand-in for the adpoymer ad SDK's BaseLoader: keeps each goal's listener by request type ("_open", "_natives",
   "_video"), queues load tasks and reads the ad server's answer. */
package com.ly.adpoymer.loader;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.ly.adpoymer.listener.LoadListener;
import com.ly.adpoymer.listener.SplashListener;
import com.ly.adpoymer.listener.VideoListener;
import com.ly.adpoymer.model.AdResponse;
import com.ly.adpoymer.request.AdRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseLoader {
    protected final Context appContext;
    protected final Map<String, SplashListener> openListeners = new ConcurrentHashMap<>();
    protected final Map<String, LoadListener> nativeListeners = new ConcurrentHashMap<>();
    protected final Map<String, VideoListener> videoListeners = new ConcurrentHashMap<>();
    protected boolean hasError;
    private AdRequest request;
    private String config;

    protected BaseLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    protected abstract void onAdResponse(Context context, String goalId, String response, int count);

    public void init(AdRequest request, String config, String type) {
        this.request = request;
        this.config = config;
    }

    public void loadAd(Context context, String goalId, int count, LoadListener listener) {
        registerListener(goalId, "_natives", listener);
        ThreadPool.getInstance().execute(new LoadTask(context, this, goalId, "_natives", count));
    }

    protected boolean registerListener(String goalId, String type, Object listener) {
        if (goalId == null || listener == null) {
            return false;
        }
        if ("_open".equals(type)) {
            openListeners.put(goalId, (SplashListener) listener);
        } else if ("_video".equals(type)) {
            videoListeners.put(goalId, (VideoListener) listener);
        } else {
            nativeListeners.put(goalId, (LoadListener) listener);
        }
        return true;
    }

    protected boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }

    /** null when the body does not parse. */
    protected AdResponse getAdResponse(String response) {
        try {
            return new Gson().fromJson(response, AdResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The first listed ad, or "" when there is none. */
    protected String getCurrentAdId(AdResponse response) {
        if (response.getAdInfoList() == null || response.getAdInfoList().isEmpty()) {
            return "";
        }
        String id = response.getAdInfoList().get(0).getAdId();
        return id == null ? "" : id;
    }

    protected AdResponse.AdInfo getAdInfo(AdResponse response, String adId) {
        for (AdResponse.AdInfo info : response.getAdInfoList()) {
            if (adId.equals(info.getAdId())) {
                return info;
            }
        }
        return null;
    }
}
