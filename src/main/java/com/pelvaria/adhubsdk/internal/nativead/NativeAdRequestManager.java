/*
 * Drives one NativeAdRequest through the AdHub server round trip. executeRequest starts timing and
 * calls loadAd, and onReceiveServerResponse then chooses between a direct native ad, mediated ads
 * run by AdTaskRunner, and a third-party fallback. deliverResult hands the final AdResult to the
 * request's ResponseHandler. The request is held through a SoftReference, so each entry point
 * reads it again and, if it has been cleared, does nothing or destroys the result. The fallback
 * choice reads the name, next and current values that NativeAdRequest.loadAd left in the
 * AdRoutingState singleton.
 */
package com.pelvaria.adhubsdk.internal.nativead;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.pelvaria.adhubsdk.NativeAdResponse;
import com.pelvaria.adhubsdk.R;
import com.pelvaria.adhubsdk.session.AdSession;
import com.pelvaria.adhubsdk.heartbeat.AdRoutingState;
import com.pelvaria.adhubsdk.heartbeat.ReportExecutor;
import com.pelvaria.adhubsdk.heartbeat.TaskRunnable;
import com.pelvaria.adhubsdk.heartbeat.config.AdConfigReader;
import com.pelvaria.adhubsdk.internal.AdHubImpl;
import com.pelvaria.adhubsdk.internal.AdMediaType;
import com.pelvaria.adhubsdk.internal.AdParams;
import com.pelvaria.adhubsdk.internal.AdRequestTask;
import com.pelvaria.adhubsdk.internal.mediation.AdListenerProxy;
import com.pelvaria.adhubsdk.internal.request.AdListener;
import com.pelvaria.adhubsdk.internal.request.AdResult;
import com.pelvaria.adhubsdk.internal.nativead.mediation.AdTaskRunner;
import com.pelvaria.adhubsdk.internal.utilities.Logger;
import com.pelvaria.adhubsdk.internal.utilities.SharedPrefUtils;
import com.pelvaria.adhubsdk.internal.view.AdView;
import com.ly.adpoymer.listener.LoadListener;
import com.ly.adpoymer.loader.NativeExpressLoader;

import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdRequestManager extends AdRequestTask {
    /**
     * A soft reference, so the manager does not keep the request alive and get() may return null
     * in any callback.
     */
    private final SoftReference<NativeAdRequest> requestRef;
    /**
     * Non-null only while mediated ads are being run; cancelRequest and deliverResult clear it.
     */
    private AdTaskRunner taskRunner;


    public NativeAdRequestManager(NativeAdRequest request) {
        this.requestRef = new SoftReference<>(request);
    }

    @Override
    public void cancelRequest() {
        // Stops everything this manager may have started: the request task, the queued mediated
        // ads and the AdTaskRunner, which is nulled so later calls see no runner.
        final NativeAdRequest request = requestRef.get();
        if (request != null) {
            request.cancel(true);
        }
        setMediatedAds((LinkedList) null);
        if (taskRunner != null) {
            taskRunner.cancel(true);
            taskRunner = null;
        }

    }

    @Override
    public void executeRequest() {
        final NativeAdRequest request = requestRef.get();
        if (request == null) {
            Logger.error(Logger.requestLogTag,
                    "Before execute request manager, you should set ad request!");
            return;
        }
        // Timing starts before loadAd so it covers routing; it stops in deliverResult or
        // onRequestFailed.
        this.startTiming();
        try {
            request.loadAd(this);
            // A RejectedExecutionException is logged as an error and an IllegalStateException only
            // at debug level; either way, a load already started by loadAd keeps going.
            request.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (RejectedExecutionException e) {
            Logger.error(Logger.requestLogTag,
                    "Concurrent Thread Exception while firing new ad request: " + e.getMessage());
        } catch (IllegalStateException e) {
            Log.d("morgan", "ignored:" + e.getMessage());
        }
    }

    @Override
    public AdSession getAdSession() {
        return null;
    }

    @Override
    public AdParams getRequestParams() {
        final NativeAdRequest request = requestRef.get();
        if (request != null) {
            return request.getRequestParams();
        }
        return null;
    }


    @Override
    public void onRequestFailed(int code) {
        // Stops timing and passes the failure code to the request's ResponseHandler, which
        // notifies the listener and clears loading.
        stopTiming();
        final NativeAdRequest request = requestRef.get();
        if (request != null) {
            request.getResponseHandler().onProgress(code);
        }
    }

    /**
     * Follows the same steps as NativeAdRequest.loadThirdPartyAd, but runs only after AdHub
     * returned nothing, so a third-party failure reports code 4 with no further fallback. The
     * loader is stored on the request so getThirdPartyLoader can return it.
     */
    private void loadThirdParty(final NativeAdRequest request, String tpid) {
        JSONObject object = AdConfigReader.getReportConfig(request.getRequestParams().getContext(), tpid);
        if (object != null) {
            try {
                ReportExecutor.getInstance().executor.execute(new TaskRunnable(object.getJSONArray("reportReqURL")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final JSONObject reports = object;
        NativeExpressLoader loader = NativeExpressLoader.getInstance(request.getRequestParams().getContext());
        request.setThirdPartyLoader(loader);
        loader.loadAd(request.getRequestParams().getContext(), tpid, request.getRequestParams().getAdCount(), new LoadListener() {
            @Override
            public void onAdFailed(String s) {
                Log.d("morgan", "Tp onAdFailed:" + s);
                request.getAdConfig().onAdFailed(4);
            }

            @Override
            public void onAdReceived(List list) {
                Log.d("morgan", "Tp onAdReceived:" + list.size());
            }

            @Override
            public void onAdViewReceived(List<? extends View> list) {
                Log.d("morgan", "Tp OnAdViewReceived:" + list.size());
                NativeAdData data = new NativeAdData();
                data.setViews(list);
                request.getAdConfig().onAdLoaded(data);
            }

            @Override
            public void onAdClick() {
                Log.d("morgan", "Tp onAdClick");
                request.getAdConfig().onAdClick();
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

    @Override
    public void onReceiveServerResponse(AdListener data) {
        final NativeAdRequest request = requestRef.get();
        if (request != null) {
            // isNative means the server response carries ads; isVast means mediated ads are
            // already queued on this task.
            boolean isNative = data.containsAds();

            boolean isVast = getMediatedAds() != null && !getMediatedAds().isEmpty();

            Log.d("morgan", isNative + "=====" + isVast);
            if (!isNative && !isVast) {
                Logger.warn(Logger.baseLogTag,
                        Logger.getString(R.string.response_no_ads));
                // When AdHub returned nothing, try the configured third-party fallback
                if (AdHubImpl.getInstance().isThirdPartyInitialized()) {
                    // Example: routing {name: adhub, next: lieying} makes loadAd set current to
                    // adhub, so an empty response loads the third-party space mapped to this ad
                    // space. Any other combination, or no mapped space id, fails with code 3.
                    if (AdRoutingState.getInstance().getCurrent().equals("adhub")) {
                        if (AdRoutingState.getInstance().getNext().equals("lieying")) {
                            String tpId = SharedPrefUtils.getThirdPartySpaceId(request.getRequestParams().getContext(), request.getRequestParams().getAdSpaceId());
                            if (tpId != null) {
                                Log.d("morgan", request.getRequestParams().getAdSpaceId() + "=====" + tpId);
                                loadThirdParty(request, tpId);
                            } else
                                request.getResponseHandler().onProgress(3);
                        } else
                            request.getResponseHandler().onProgress(3);
                    } else
                        request.getResponseHandler().onProgress(3);
                } else
                    request.getResponseHandler().onProgress(3);
                return;
            }

            // Mediated ads from the response replace the queued list; if the list ends non-empty,
            // AdTaskRunner takes over and its result later arrives through deliverResult.
            if (isNative)
                setMediatedAds(data.getMediatedAds());

            if (getMediatedAds() != null && !getMediatedAds().isEmpty()) {
                AdListenerProxy proxy = getListenerProxy();
                if (proxy != null) {
                    proxy.setExtras(data.getExtras());
                }
                taskRunner = AdTaskRunner.create(proxy, this, data);
                return;
            }

            // With no mediation, the response's own native ad is wrapped as a non-mediated NATIVE
            // result, with the browser preference copied from the request params.
            final NativeAdData nativeAd = (NativeAdData) data.getNativeAd();
            nativeAd.setOpensNativeBrowser(request.getOpensNativeBrowser());
            deliverResult(new AdResult() {
                @Override
                public AdMediaType getMediaType() {
                    return AdMediaType.NATIVE;
                }

                @Override
                public boolean isMediated() {
                    return false;
                }

                @Override
                public AdView getView() {
                    return null;
                }

                @Override
                public NativeAdResponse getNativeAdResponse() {
                    return nativeAd;
                }

                @Override
                public String getResponseUrl() {
                    return "";
                }

                @Override
                public void destroy() {
                    nativeAd.destroy();
                }
            });
        }

    }

    /**
     * Stops timing and drops the runner, then gives the result to the request's handler; if the
     * request has been collected, the result is destroyed instead.
     */
    public void deliverResult(AdResult result) {
        this.stopTiming();
        if (taskRunner != null) {
            taskRunner = null;
        }
        final NativeAdRequest request = requestRef.get();
        if (request != null) {
            request.getResponseHandler().onResponse(result);
        } else {
            result.destroy();
        }


    }


}
