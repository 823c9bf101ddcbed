/*
 * Wraps one answer from the ad network's server. The getters read that answer for the view. showAD
 * and clickAD first send the base class's reports, then ping the answer's own report URLs in the
 * background and ignore the outcome.
 */
package com.prinelio.friendread.ad.adview;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.prinelio.friendread.ad.ADResponseBean;
import com.prinelio.friendread.ad.ADRetrofitProvider;
import com.prinelio.friendread.ad.AdUtils;
import com.prinelio.friendread.ad.ApiADService;
import com.prinelio.friendread.ad.CommonBaseAd;
import com.prinelio.friendread.app.TsApplication;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * An ad from the AdView network: what the view shows, and its show/click reports (the stats
 * reports of CommonBaseAd plus the network's own show/click urls).
 */
public class AdViewADBean extends CommonBaseAd {
    private final ADResponseBean response;

    public AdViewADBean(ADResponseBean response, String position) {
        // The ad id is derived from the answer's title by AdUtils; the source is fixed as
        // "adview".
        super(null, position, "adview", AdUtils.generateAdId(response.getTitle()));
        this.response = response;
    }

    public String getTitle() {
        return response.getTitle();
    }

    public String getDescription() {
        return response.getSub_title();
    }

    public String getAdImage() {
        List<String> images = response.getImage_urls();
        // Only the first image is used; null when there is none, which AdViewManager turns into
        // adError.
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    @Override
    public void showAD() {
        super.showAD();
        ping(response.getShow_urls());
    }

    @Override
    public void clickAD() {
        super.clickAD();
        ping(response.getClick_urls());
    }

    /**
     * A null list sends nothing, and empty entries are skipped.
     */
    private static void ping(List<String> urls) {
        if (urls == null) {
            return;
        }
        ApiADService service = ADRetrofitProvider.getRetrofit().create(ApiADService.class);
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                // Each URL is fetched on the io scheduler with the system WebView's default user
                // agent; both handlers do nothing, so a failed ping is silent and never retried.
                service.getAdReport(url, WebSettings.getDefaultUserAgent(TsApplication.getsInstance()))
                        .subscribeOn(Schedulers.io())
                        .subscribe(r -> { }, t -> { });
            }
        }
    }

    @Override
    public String getUrl() {
        // Where a click leads: the answer's landing URL.
        return response.getLanding_url();
    }
}
