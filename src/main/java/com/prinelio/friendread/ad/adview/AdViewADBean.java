package com.prinelio.friendread.ad.adview;

import android.text.TextUtils;
import android.webkit.WebSettings;

import com.prinelio.friendread.ad.ADResponseBean;
import com.prinelio.friendread.ad.ADRetrofitProvider;
import com.prinelio.friendread.ad.AdUtils;
import com.prinelio.friendread.ad.ApiADService;
import com.prinelio.friendread.ad.BaseAd;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.stats.ReportHelper;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * An ad from the AdView network: what the view shows, and its show/click reports (stats plus the
 * network's own show/click urls).
 */
public class AdViewADBean implements BaseAd {
    private final ADResponseBean response;
    private final String position;

    public AdViewADBean(ADResponseBean response, String position) {
        this.response = response;
        this.position = position;
    }

    public String getTitle() {
        return response.getTitle();
    }

    public String getDescription() {
        return response.getSub_title();
    }

    public String getAdImage() {
        List<String> images = response.getImage_urls();
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    @Override
    public void showAD() {
        ReportHelper.getInstance().reportInvite(getPlatformId(), getAdId(), "1", getPosition(), getSdkCode());
        ping(response.getShow_urls());
    }

    @Override
    public void clickAD() {
        ReportHelper.getInstance().reportInvite(getPlatformId(), getAdId(), "2", getPosition(), getSdkCode());
        ping(response.getClick_urls());
    }

    @Override
    public void finishAD() {
        ReportHelper.getInstance().reportInvite(getPlatformId(), getAdId(), "4", getPosition(), getSdkCode());
    }

    private static void ping(List<String> urls) {
        if (urls == null) {
            return;
        }
        ApiADService service = ADRetrofitProvider.getRetrofit().create(ApiADService.class);
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                service.getAdReport(url, WebSettings.getDefaultUserAgent(TsApplication.getsInstance()))
                        .subscribeOn(Schedulers.io())
                        .subscribe(r -> { }, t -> { });
            }
        }
    }

    @Override
    public String getUrl() {
        return response.getLanding_url();
    }

    @Override
    public String getAdId() {
        return AdUtils.generateAdId(response.getTitle());
    }

    @Override
    public String getPlatformId() {
        return null;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public String getSdkCode() {
        return "adview";
    }
}
