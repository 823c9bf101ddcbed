/*
 * Loads native ads either through the SDK's own AdController (the AdHub route) or through the
 * third-party NativeExpressLoader, choosing between them from per-ad-space routing JSON read by
 * AdConfigReader. loadAd picks the route and writes name, next and current into the shared
 * AdRoutingState singleton, which NativeAdRequestManager reads later to decide whether an empty
 * AdHub response should fall through to the third-party loader. AdHub results come back through
 * ResponseHandler, which can download image and cover bitmaps before handing the response to the
 * AdRequestConfig listener. Third-party results go straight to that listener. setAdConfig must be
 * called before loadAd, and the loading flag blocks a second load until a result or failure
 * arrives.
 */
package com.pelvaria.adhubsdk.internal.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.pelvaria.adhubsdk.AdRequestConfig;
import com.pelvaria.adhubsdk.NativeAdResponse;
import com.pelvaria.adhubsdk.R;
import com.pelvaria.adhubsdk.heartbeat.AdRoutingState;
import com.pelvaria.adhubsdk.heartbeat.ReportExecutor;
import com.pelvaria.adhubsdk.heartbeat.TaskRunnable;
import com.pelvaria.adhubsdk.heartbeat.config.AdConfigReader;
import com.pelvaria.adhubsdk.internal.AdController;
import com.pelvaria.adhubsdk.internal.AdEventListener;
import com.pelvaria.adhubsdk.internal.AdHubImpl;
import com.pelvaria.adhubsdk.internal.AdLoadListener;
import com.pelvaria.adhubsdk.internal.AdMediaType;
import com.pelvaria.adhubsdk.internal.AdParams;
import com.pelvaria.adhubsdk.internal.request.AdResult;
import com.pelvaria.adhubsdk.internal.request.BaseAdRequest;
import com.pelvaria.adhubsdk.internal.utilities.DeviceInfoUtils;
import com.pelvaria.adhubsdk.internal.utilities.ImageLoader3;
import com.pelvaria.adhubsdk.internal.utilities.Logger;
import com.pelvaria.adhubsdk.internal.utilities.SdkInitializer;
import com.pelvaria.adhubsdk.internal.utilities.SharedPrefUtils;
import com.ly.adpoymer.listener.LoadListener;
import com.ly.adpoymer.loader.NativeExpressLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdRequest extends BaseAdRequest implements AdLoadListener {
    public AdController adLoader;
    /**
     * Set to true only in startFallback and cleared by ResponseHandler when it delivers or fails,
     * so the direct third-party route never sets it.
     */
    private boolean loading = false;
    /**
     * Listener for loads, failures and clicks on both routes; loadAd refuses to run without it,
     * and ResponseHandler destroys responses that arrive while it is null.
     */
    private AdRequestConfig adConfig;
    private ResponseHandler responseHandler;
    private NativeExpressLoader thirdPartyAd;
    /**
     * When both stay false, onResponse delivers the ad at once without any image download.
     */
    private boolean needImage, needCover;
    private AdParams requestParams = null;



    /**
     * Initialises the SDK and device helpers, then fixes the ad space id, ad count and NATIVE
     * media type in AdParams; these same params feed both the AdHub controller and the third-party
     * loader.
     */
    public NativeAdRequest(Context context, String adspaceId, int cnt) {
        SdkInitializer.init(context);
        DeviceInfoUtils.init(context);
        requestParams = new AdParams(context);
        requestParams.setAdSpaceId(adspaceId);
        requestParams.setAdCount(cnt);
        requestParams.setMediaType(AdMediaType.NATIVE);
        adLoader = new AdController(this);
        adLoader.setPeriod(-1);
        responseHandler = new ResponseHandler();
    }


    public boolean getOpensNativeBrowser() {
        Logger.debug(Logger.nativeLogTag, Logger.getString(R.string.get_opens_native_browser, requestParams.getOpensNativeBrowser()));
        return requestParams.getOpensNativeBrowser();
    }

    public void setAdConfig(AdRequestConfig cfg) {
        adConfig = cfg;
    }

    public AdRequestConfig getAdConfig() {
        return adConfig;
    }

    AdParams getRequestParams() {
        return requestParams;
    }


    @Override
    public AdMediaType getMediaType() {
        return requestParams.getMediaType();
    }


    @Override
    public boolean isReadyToStart() {
        // Needs both a listener and loadable params, whereas startFallback checks only the params.
        return adConfig != null && requestParams.isReadyToLoad();
    }

    /**
     * Returns the loader set by either third-party path, or null before any third-party load.
     */
    public NativeExpressLoader getThirdPartyLoader() {
        if (thirdPartyAd != null) {
            return thirdPartyAd;
        }
        return null;

    }

    void setThirdPartyLoader(NativeExpressLoader loader) {
        thirdPartyAd = loader;
    }

    /**
     * If a report config exists for tpid, fires its request-report URLs before loading and keeps
     * the same config so click and display events can fire their own report URLs. tag is the
     * routing next value: on a third-party failure with next equal to adhub the AdHub controller
     * is started, otherwise the listener gets failure code 4.
     */
    private void loadThirdPartyAd(final String tag, String tpid) {
        JSONObject object = AdConfigReader.getReportConfig(requestParams.getContext(), tpid);
        if (object != null) {
            try {
                ReportExecutor.getInstance().executor.execute(new TaskRunnable(object.getJSONArray("reportReqURL")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Captured as final so the anonymous listener can use it; when no report config exists it
        // stays null and the click and display reports are skipped.
        final JSONObject reports = object;
        thirdPartyAd = NativeExpressLoader.getInstance(requestParams.getContext());
        thirdPartyAd.loadAd(requestParams.getContext(), tpid, requestParams.getAdCount(), new LoadListener() {
            @Override
            public void onAdFailed(String s) {
                Log.d("morgan", "Tp onAdFailed:" + s);
                Log.d("morgan", "Tp onAdFailed:" + tag);
                // Example: routing {name: lieying, next: adhub} with a third-party failure starts
                // the AdHub controller, and startFallback(true) marks current as lieying, so an
                // empty AdHub answer then fails with code 3 instead of looping back to the third
                // party.
                if (tag.equals("adhub")) {
                    startFallback(true);
                } else
                    adConfig.onAdFailed(4);
            }

            @Override
            public void onAdReceived(List list) {
                Log.d("morgan", "Tp onAdReceived:" + list.size());

            }

            @Override
            public void onAdViewReceived(List<? extends View> list) {
                // Only view lists produce a result: they are wrapped in NativeAdData for the
                // listener, while onAdReceived just logs.
                Log.d("morgan", "Tp OnAdViewReceived:" + list.size());
                NativeAdData data = new NativeAdData();
                data.setViews(list);
                adConfig.onAdLoaded(data);
            }

            @Override
            public void onAdClick() {
                Log.d("morgan", "Tp onAdClick");
                adConfig.onAdClick();
                if (reports != null) {
                    try {
                        ReportExecutor.getInstance().executor.execute(new TaskRunnable(reports.getJSONArray("reportClickURL")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAdDisplay() {
                Log.d("morgan", "Tp onAdDisplay");
                if (reports != null) {
                    try {
                        ReportExecutor.getInstance().executor.execute(new TaskRunnable(reports.getJSONArray("reportViewURL")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAdClosed(View view) {
                Log.d("morgan", "Tp onADClosed");
            }
        });

    }

    /**
     * Returns true when a load was started. Empty routing config, empty third-party name or a
     * failed third-party init all go to the AdHub controller. A route name other than adhub or
     * lieying, a lieying route without a lieying third-party name, or unparsable routing JSON
     * returns false and loads nothing.
     */
    public boolean loadAd(AdRequestCallback requestManager) {

        if (adConfig == null) {
            Logger.error(Logger.nativeLogTag, "No mNativeAdListener installed for this request, won't load a new ad");
            return false;
        }
        if (loading) {
            Logger.error(Logger.nativeLogTag, "Still loading last nativead ad , won't load a new ad");
            return false;
        }
        String strType = AdConfigReader.getRoutingConfig(requestParams.getContext(), requestParams.getAdSpaceId());
        String tpType = AdConfigReader.getThirdPartyName(requestParams.getContext(), AdHubImpl.getInstance().getAppId());

        if (TextUtils.isEmpty(strType) || TextUtils.isEmpty(tpType)) {
            return startFallback(true);
        }

        Log.d("morgan", "IS_TP_INIT:" + AdHubImpl.getInstance().isThirdPartyInitialized());
        // The third-party SDK is initialised on the first load that finds it uninitialised; if
        // that fails the AdHub controller is used instead.
        if (!AdHubImpl.getInstance().isThirdPartyInitialized()) {
            boolean tpI = AdHubImpl.getInstance().initThirdParty(AdHubImpl.getInstance().getContext(), AdHubImpl.getInstance().getAppId());
            Log.d("morgan", "init:" + tpI);
            if (!tpI) {
                return startFallback(true);
            }
        }

        try {
            // The ad space config names the network to try first and the one to fall back to
            JSONObject tmpObj = new JSONObject(strType);
            AdRoutingState.getInstance().name = tmpObj.optString("name");
            AdRoutingState.getInstance().next = tmpObj.optString("next");
            // Route adhub starts the controller with current set to adhub, which lets
            // NativeAdRequestManager try the third party when AdHub returns no ads and next is
            // lieying.
            if (AdRoutingState.getInstance().getName().equals("adhub")) {
                return startFallback(false);
            } else if (AdRoutingState.getInstance().getName().equals("lieying") && tpType.equals("lieying")) {
                // The third-party space id is looked up per AdHub ad space; if no id is stored,
                // the AdHub controller is used.
                String tpId = SharedPrefUtils.getThirdPartySpaceId(requestParams.getContext(), requestParams.getAdSpaceId());
                if (tpId != null) {
                    Log.d("morgan", "spaceId:" + tpId);
                    loadThirdPartyAd(AdRoutingState.getInstance().getNext(), tpId);
                    return true;
                } else
                    return startFallback(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Starts the AdHub controller and records in AdRoutingState.current which network the request
     * counts as already tried: lieying when isThird is true, adhub otherwise. The controller is
     * stopped and its durations cleared before it starts again. Returns false and leaves loading
     * unset when the params are not ready to load.
     */
    private boolean startFallback(boolean isThird) {
        if (isThird)
            AdRoutingState.getInstance().current = "lieying";
        else
            AdRoutingState.getInstance().current = "adhub";
        if (requestParams.isReadyToLoad()) {
            adLoader.stop();
            adLoader.clearDurations();
            adLoader.start();
            loading = true;
            return true;
        }
        return false;
    }


    public AdEventListener getResponseHandler() {
        return responseHandler;
    }

    /**
     * Receives AdHub results and keeps the pending response and image loader between onResponse
     * and onAllImagesDownloaded; every path that ends a load resets loading.
     */
    private class ResponseHandler implements AdEventListener, ImageLoader3.ImageLoadListener {
        NativeAdResponse response;
        ImageLoader3 imageLoader;

        @Override
        public void onAllImagesDownloaded() {
            // Failed downloads only log, so the response is delivered even with a missing bitmap;
            // if the listener was removed in the meantime, the response is destroyed instead.
            if (adConfig != null) {
                adConfig.onAdLoaded(response);
            } else {
                response.destroy();
            }
            imageLoader = null;
            response = null;
            loading = false;
        }

        @Override
        public void onResponse(AdResult result) {
            // A result that is not NATIVE is reported as a failure with code 0.
            if (!result.getMediaType().equals(AdMediaType.NATIVE)) {
                onProgress(0);
                return;
            }

            final NativeAdResponse nativeAd = result.getNativeAdResponse();


            if (!needImage && !needCover) {
                if (adConfig != null) {
                    adConfig.onAdLoaded(nativeAd);
                } else {
                    nativeAd.destroy();
                }
                loading = false;
                return;
            }


            // The response is stored so that onAllImagesDownloaded, reached through this handler
            // as the loader's listener, can deliver it.
            imageLoader = new ImageLoader3();
            this.response = nativeAd;

            if (needImage) {
                ImageLoader3.ImageCallback cb = new ImageLoader3.ImageCallback() {

                    @Override
                    public void onReceiveImage(Bitmap image) {
                        nativeAd.setImage(image);
                    }


                    @Override
                    public void onFail() {
                        Logger.error(Logger.baseLogTag, "Image downloading logFailed for url " + nativeAd.getImageUrl());
                    }

                };
                imageLoader.addImage(cb, nativeAd.getImageUrl());
            }
            if (needCover) {
                ImageLoader3.ImageCallback cb = new ImageLoader3.ImageCallback() {

                    @Override
                    public void onReceiveImage(Bitmap image) {
                        nativeAd.setCover(image);
                    }

                    @Override
                    public void onFail() {
                        Logger.error(Logger.baseLogTag, "Image downloading logFailed for url " + nativeAd.getCoverUrl());
                    }

                };
                imageLoader.addImage(cb, nativeAd.getCoverUrl());
            }

            imageLoader.setListener(this);
            imageLoader.start();
        }

        /**
         * The remaining event callbacks do nothing for native requests.
         */
        @Override
        public void onAdExpanded() {

        }

        @Override
        public void onAdCollapsed() {

        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdShown() {

        }

        @Override
        public void onSspEvent(String reason, String ssp) {

        }

        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdError(String reason, int errorCode) {

        }

        /**
         * Reports failure with the given code. NativeAdRequestManager passes 3 when no ad and no
         * third-party fallback is available, and passes server codes through onRequestFailed.
         */
        @Override
        public void onProgress(int errorcode) {
            if (adConfig != null) {
                adConfig.onAdFailed(errorcode);
            }
            loading = false;
        }
    }
}
