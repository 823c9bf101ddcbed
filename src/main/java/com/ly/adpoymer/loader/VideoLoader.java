/*
 * Loads video ads through one shared loader. requestVideo stores the app id, position id and video
 * size in fields, checks the context is an Activity, registers the listener under "_video" and
 * queues a LoadTask. onAdResponse then copies those stored fields into the chosen ad's info and
 * builds the adapter for its platform, passing this loader along. Because the fields are shared, a
 * second requestVideo made before the first reply is handled changes the values that reply uses.
 * hasAdapter reports whether the public adapter field is set.
 */
package com.ly.adpoymer.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ly.adpoymer.adapter.AdAdapter;
import com.ly.adpoymer.adapter.BaiduAdapter;
import com.ly.adpoymer.adapter.FmobiAdapter;
import com.ly.adpoymer.adapter.GdtAdapter;
import com.ly.adpoymer.adapter.HuiliangAdapter;
import com.ly.adpoymer.adapter.UnityAdapter;
import com.ly.adpoymer.request.AdRequest;
import com.ly.adpoymer.util.AdConfig;
import com.ly.adpoymer.util.Logger;
import com.ly.adpoymer.util.ErrorReporter;
import com.ly.adpoymer.listener.VideoListener;
import com.ly.adpoymer.model.AdResponse;

public class VideoLoader extends BaseLoader {
    /**
     * Public and not assigned inside this class; hasAdapter reports whether it is non-null.
     */
    public AdAdapter adapter = null;

    /**
     * Volatile, so double-checked locking in getInstance hands other threads a fully built loader.
     */
    private static volatile VideoLoader instance = null;

    private VideoLoader(Context context) {
        super(context);
    }

    /**
     * Only the first call constructs the loader; the context given on later calls is not used.
     */
    public static VideoLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoLoader.class) {
                if (instance == null) {
                    instance = new VideoLoader(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected void onAdResponse(Context context, final String goalId, String response, int count) {
        // A null or empty reply, or one starting with "http", stops here without notifying the
        // listener.
        if (TextUtils.isEmpty(response) || response.startsWith("http")) {
            return;
        }
        // The cast requires an Activity; requestVideo checks this before queuing any load.
        final Activity context0 = (Activity) context;
        AdResponse adResponse = getAdResponse(response);
        if (null != adResponse) {
            if (adResponse.getCode() == 0) {
                //解析广告内容
                String adId = getCurrentAdId(adResponse);
                String sdkAdPlatform = "";
                if (!adId.equals("")) {
                    // No break, so among entries matching the ad id the last one's platform is
                    // used; an empty id leaves it empty.
                    for (int i = 0; i < adResponse.getAdInfoList().size(); i++) {
                        if (adId.equals(adResponse.getAdInfoList().get(i).getAdId())) {
                            sdkAdPlatform = adResponse.getAdInfoList().get(i).getPlatform();
                        }
                    }
                }
                AdResponse.AdInfo adInfo = getAdInfo(adResponse, adId);
                // Each branch copies the four values from the latest requestVideo call into adInfo
                // before building the adapter.
                if (sdkAdPlatform.equals("baidu")) {
                    adInfo.setAppId(appId);
                    adInfo.setPosId(posId);
                    adInfo.setVideoWidth(videoWidth);
                    adInfo.setVideoHeight(videoHeight);
                    // This loader goes in the ninth argument, where the native and open loaders
                    // pass null. The count received is passed through unchanged.
                    new BaiduAdapter(context, goalId, videoListeners.get(goalId), "_video", adInfo, null, adResponse.getAdInfoList(), null, VideoLoader.this, null, null, count);
                } else if (sdkAdPlatform.equals("huiliang")) {
                    adInfo.setAppId(appId);
                    adInfo.setPosId(posId);
                    adInfo.setVideoWidth(videoWidth);
                    adInfo.setVideoHeight(videoHeight);
                    new HuiliangAdapter(context, goalId, videoListeners.get(goalId), "_video", adInfo, null, adResponse.getAdInfoList(), null, VideoLoader.this, null, null, count);
                } else if (sdkAdPlatform.equals("unity")) {
                    adInfo.setAppId(appId);
                    adInfo.setPosId(posId);
                    adInfo.setVideoWidth(videoWidth);
                    adInfo.setVideoHeight(videoHeight);
                    new UnityAdapter(context, goalId, videoListeners.get(goalId), "_video", adInfo, null, adResponse.getAdInfoList(), null, VideoLoader.this, null, null, count);
                } else if (sdkAdPlatform.equals("gdt")) {
                    adInfo.setAppId(appId);
                    adInfo.setPosId(posId);
                    adInfo.setVideoWidth(videoWidth);
                    adInfo.setVideoHeight(videoHeight);
                    new GdtAdapter(context, goalId, videoListeners.get(goalId), "_video", adInfo, null, adResponse.getAdInfoList(), null, VideoLoader.this, null, null, count);
                } else if (sdkAdPlatform.equals("fmobi")) {
                    adInfo.setAppId(appId);
                    adInfo.setPosId(posId);
                    adInfo.setVideoWidth(videoWidth);
                    adInfo.setVideoHeight(videoHeight);
                    new FmobiAdapter(context, goalId, videoListeners.get(goalId), "_video", adInfo, null, adResponse.getAdInfoList(), null, VideoLoader.this, null, null, count);
                }
            } else {
                // Non-zero codes append a hint to check the key configuration to the server
                // message.
                context0.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoListeners.get(goalId).onError(adResponse.getMessage() + ",请检查key是否配置正确");
                    }
                });
            }
        } else {
            // hasError is set here, where the reply could not be parsed, but not on the non-zero
            // code branch above.
            hasError = true;
            context0.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoListeners.get(goalId).onError("加载失败");
                }
            });
        }
    }

    /**
     * Written by requestVideo before the task is queued and read later by onAdResponse, so that
     * order keeps them available when the reply arrives.
     */
    private String appId;
    private String posId;
    private int videoWidth;
    private int videoHeight;

    public void requestVideo(Context context, String goalId, String appId0, String posId0, int videoWidth0, int videoHeight0,
                             final VideoListener listener) {
        try {
            this.appId = appId0;
            this.posId = posId0;
            this.videoWidth = videoWidth0;
            this.videoHeight = videoHeight0;
            if (isActivityContext(context)) {
                if (registerListener(goalId, "_video", listener)) {
                    // The load is queued only if registerListener returns true; LoadTask always
                    // receives 1 as its count here.
                    ThreadPool.getInstance().execute(new LoadTask(context, this, goalId, "_video", 1));
                }
            } else {
                // Without an Activity there is no runOnUiThread, so the error is posted to the
                // main looper through a Handler. The listener is final so the Runnable can capture
                // it.
                hasError = true;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError("android.app.Application cannot be cast to android.app.Activity");
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions are printed and reported, never rethrown to the caller.
            e.printStackTrace();
            ErrorReporter.getInstance(context).report(e);
        }
    }

    public void initVideo(AdRequest request) {
        // Binds the request and the appContext config to the "_video" type through
        // BaseLoader.init.
        super.init(request, AdConfig.getConfig(appContext), "_video");
    }

    /**
     * Logs the adapter or its absence, and returns true for any non-null adapter.
     */
    public boolean hasAdapter() {
        if (adapter != null) {
            Logger.log("adapter not null , is " + adapter);
            return true;
        } else {
            Logger.log("adpter is null");
            return false;
        }
    }
}
