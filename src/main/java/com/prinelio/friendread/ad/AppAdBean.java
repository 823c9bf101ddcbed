/*
 * Holds one ad record and sends its tracking calls. showAD, clickAD and finishAD each first report
 * an action code through ReportHelper. They then fire GET requests at the bean's URLs with the
 * default WebView user agent, discarding both responses and errors. The BaseAd getters map to
 * differently named fields: link_url is the URL, ads_id the id, recommend_id the platform id and
 * plan the SDK code. AdViewFactory writes position when it builds a view, and the bean can be
 * passed as a Parcelable.
 */
package com.prinelio.friendread.ad;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.stats.ReportHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Retrofit;

public class AppAdBean implements Parcelable, MultiItemEntity, BaseAd {
    protected String recommend_id;
    /**
     * Set to the APPAdType name by AdViewFactory and reported as the position in every tracking
     * call.
     */
    private String position;

    private int type;
    private String ads_id;
    private String ads_name;
    private String ads_title;
    private String ads_content;
    private String ads_image;
    /**
     * Compared with AS_EXTERNAL to decide whether the ad flag is shown.
     */
    private int ads_from;
    private int ads_terminal;
    private int ads_url_type;
    private String ads_advertiser;
    private String ads_time_end;
    private String plan;
    private String link_url;
    private String sdown_url;
    private String edown_url;
    private String finish_url;
    /**
     * Each entry is requested once per showAD call; clickAD does the same for click_url.
     */
    private List<String> count_url;
    private List<String> click_url;
    /**
     * Transient and never parcelled, so a bean rebuilt from a Parcel falls back to
     * ADRetrofitProvider in getRetrofit.
     */
    private transient Retrofit retrofit;
    public static final int AS_EXTERNAL = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAds_id() {
        return ads_id;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public String getAds_name() {
        return ads_name;
    }

    public void setAds_name(String ads_name) {
        this.ads_name = ads_name;
    }

    public String getAds_title() {
        return ads_title;
    }

    public void setAds_title(String ads_title) {
        this.ads_title = ads_title;
    }

    public String getAds_content() {
        return ads_content;
    }

    public void setAds_content(String ads_content) {
        this.ads_content = ads_content;
    }

    public String getAds_image() {
        return ads_image;
    }

    public void setAds_image(String ads_image) {
        this.ads_image = ads_image;
    }

    public int getAds_from() {
        return ads_from;
    }

    public void setAds_from(int ads_from) {
        this.ads_from = ads_from;
    }

    public int getAds_terminal() {
        return ads_terminal;
    }

    public void setAds_terminal(int ads_terminal) {
        this.ads_terminal = ads_terminal;
    }

    public int getAds_url_type() {
        return ads_url_type;
    }

    public void setAds_url_type(int ads_url_type) {
        this.ads_url_type = ads_url_type;
    }

    public String getAds_advertiser() {
        return ads_advertiser;
    }

    public void setAds_advertiser(String ads_advertiser) {
        this.ads_advertiser = ads_advertiser;
    }

    public String getAds_time_end() {
        return ads_time_end;
    }

    public void setAds_time_end(String ads_time_end) {
        this.ads_time_end = ads_time_end;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getSdown_url() {
        return sdown_url;
    }

    public void setSdown_url(String sdown_url) {
        this.sdown_url = sdown_url;
    }

    public String getEdown_url() {
        return edown_url;
    }

    public void setEdown_url(String edown_url) {
        this.edown_url = edown_url;
    }

    public String getFinish_url() {
        return finish_url;
    }

    public void setFinish_url(String finish_url) {
        this.finish_url = finish_url;
    }

    public List<String> getCount_url() {
        return count_url;
    }

    public void setCount_url(List<String> count_url) {
        this.count_url = count_url;
    }

    public List<String> getClick_url() {
        return click_url;
    }

    public void setClick_url(List<String> click_url) {
        this.click_url = click_url;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Returns the injected Retrofit if one is set, otherwise the provider's. The result is not
     * cached in the field, so each call made without an injected instance asks the provider again.
     */
    public Retrofit getRetrofit() {
        if (retrofit == null) {
            return ADRetrofitProvider.getRetrofit();
        }
        return retrofit;
    }

    @Override
    public int getItemType() {
        // Fixed item type 1 for list adapters; MyTTFeedAd only yields even types, so the two never
        // collide.
        return 1;
    }

    @Override
    public void showAD() {
        // Sends action code "1" here, "2" in clickAD and "4" in finishAD; all three use the same
        // id, position and SDK code getters.
        ReportHelper.getInstance().reportInvite(getPlatformId(), getAdId(), "1", getPosition(), getSdkCode());
        // The report above is sent even when there are no tracking URLs; a null or empty list
        // stops only the HTTP calls.
        if (count_url == null || count_url.isEmpty()) {
            return;
        }
        for (String countUrl : count_url) {
            if (!TextUtils.isEmpty(countUrl)) {
                // The placeholder becomes Unix seconds: a currentTimeMillis of 5999 turns
                // "t=_TIMESTAMP_" into "t=5". Only the loop's local copy changes, so the list
                // keeps the placeholder for later calls.
                if (countUrl.contains("_TIMESTAMP_")) {
                    countUrl = countUrl.replace("_TIMESTAMP_", System.currentTimeMillis() / 1000 + "");
                }
            }

            // Creates a new service proxy and request for each URL. Work runs on the io scheduler
            // and both result and error are ignored, so failures are silent and nothing retries.
            ApiADService service = getRetrofit().create(ApiADService.class);
            service.getAdReport(countUrl, WebSettings.getDefaultUserAgent(TsApplication.getsInstance()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> { }, error -> { });
        }
    }

    @Override
    public void clickAD() {
        ReportHelper.getInstance().reportInvite(getPlatformId(), getAdId(), "2", getPosition(), getSdkCode());
        if (click_url == null || click_url.isEmpty()) {
            return;
        }
        // Click URLs are sent as stored, with no timestamp substitution.
        for (String clickUrl : click_url) {

            ApiADService service = getRetrofit().create(ApiADService.class);
            service.getAdReport(clickUrl, WebSettings.getDefaultUserAgent(TsApplication.getsInstance()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> { }, error -> { });
        }
    }

    @Override
    public void finishAD() {
        ReportHelper.getInstance().reportInvite(getPlatformId(), getAdId(), "4", getPosition(), getSdkCode());
        // finish_url is a single URL; a null or empty value skips the request but not the report.
        if (TextUtils.isEmpty(finish_url)) {
            return;
        }
        ApiADService service = getRetrofit().create(ApiADService.class);
        service.getAdReport(finish_url, WebSettings.getDefaultUserAgent(TsApplication.getsInstance()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, error -> { });
    }

    @Override
    public String getUrl() {
        return link_url;
    }

    @Override
    public String getAdId() {
        return ads_id;
    }

    @Override
    public String getPlatformId() {
        // recommend_id serves as the platform id in reports and as the k_directory_id extra.
        return recommend_id;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public String getSdkCode() {
        // plan is reported as the SDK code.
        return plan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. A new field has to go at the
        // same spot in both, or every later field reads a shifted value.
        dest.writeString(this.recommend_id);
        dest.writeString(this.position);
        dest.writeInt(this.type);
        dest.writeString(this.ads_id);
        dest.writeString(this.ads_name);
        dest.writeString(this.ads_title);
        dest.writeString(this.ads_content);
        dest.writeString(this.ads_image);
        dest.writeInt(this.ads_from);
        dest.writeInt(this.ads_terminal);
        dest.writeInt(this.ads_url_type);
        dest.writeString(this.ads_advertiser);
        dest.writeString(this.ads_time_end);
        dest.writeString(this.plan);
        dest.writeString(this.link_url);
        dest.writeString(this.sdown_url);
        dest.writeString(this.edown_url);
        dest.writeString(this.finish_url);
        dest.writeStringList(this.count_url);
        dest.writeStringList(this.click_url);
    }

    public AppAdBean() {
    }

    protected AppAdBean(Parcel in) {
        this.recommend_id = in.readString();
        this.position = in.readString();
        this.type = in.readInt();
        this.ads_id = in.readString();
        this.ads_name = in.readString();
        this.ads_title = in.readString();
        this.ads_content = in.readString();
        this.ads_image = in.readString();
        this.ads_from = in.readInt();
        this.ads_terminal = in.readInt();
        this.ads_url_type = in.readInt();
        this.ads_advertiser = in.readString();
        this.ads_time_end = in.readString();
        this.plan = in.readString();
        this.link_url = in.readString();
        this.sdown_url = in.readString();
        this.edown_url = in.readString();
        this.finish_url = in.readString();
        // The lists come back as new ArrayLists; retrofit is not restored.
        this.count_url = in.createStringArrayList();
        this.click_url = in.createStringArrayList();
    }

    /**
     * Rebuilds beans through the Parcel constructor, so Intents and Bundles can carry them.
     */
    public static final Parcelable.Creator<AppAdBean> CREATOR = new Parcelable.Creator<AppAdBean>() {
        @Override
        public AppAdBean createFromParcel(Parcel source) {
            return new AppAdBean(source);
        }

        @Override
        public AppAdBean[] newArray(int size) {
            return new AppAdBean[size];
        }
    };
}
