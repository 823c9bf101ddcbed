/*
 * Minimal BaseAd for ads without tracking URLs. Each of the three lifecycle methods only sends a
 * ReportHelper report, with codes "1", "2" and "4", and getUrl always returns null. AdViewFactory
 * builds one for AdHub views from the slot position, an SDK code and a derived ad id.
 */
package com.prinelio.friendread.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinelio.friendread.stats.ReportHelper;

public class CommonBaseAd implements Parcelable, BaseAd {

    protected String recommend_id;
    private String sdkCode;
    protected String position;
    private String adId;

    public CommonBaseAd() {
    }

    /**
     * The argument order differs from the field and parcel order: position comes before sdkCode
     * here.
     */
    public CommonBaseAd(String recommend_id, String position, String sdkCode, String adId) {
        this.recommend_id = recommend_id;
        this.position = position;
        this.sdkCode = sdkCode;
        this.adId = adId;
    }


    @Override
    public void showAD() {
        ReportHelper.getInstance().reportInvite(getPlatformId(), getAdId(), "1", getPosition(), getSdkCode());
    }

    @Override
    public void clickAD() {
        ReportHelper.getInstance().reportInvite(getPlatformId(), getAdId(), "2", getPosition(), getSdkCode());
    }

    @Override
    public void finishAD() {
        ReportHelper.getInstance().reportInvite(getPlatformId(), getAdId(), "4", getPosition(), getSdkCode());
    }

    @Override
    public String getUrl() {
        // There is no landing URL; if this ad were passed to goLandingPage, the url extra would be
        // null.
        return null;
    }

    /**
     * Only adId has a public setter; the other fields stay as set by construction or unparcelling.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public String getPlatformId() {
        return recommend_id;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public String getSdkCode() {
        return sdkCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order recommend_id, sdkCode, position, adId must match the Parcel constructor.
        dest.writeString(this.recommend_id);
        dest.writeString(this.sdkCode);
        dest.writeString(this.position);
        dest.writeString(this.adId);
    }

    protected CommonBaseAd(Parcel in) {
        this.recommend_id = in.readString();
        this.sdkCode = in.readString();
        this.position = in.readString();
        this.adId = in.readString();
    }

    public static final Parcelable.Creator<CommonBaseAd> CREATOR = new Parcelable.Creator<CommonBaseAd>() {
        @Override
        public CommonBaseAd createFromParcel(Parcel source) {
            return new CommonBaseAd(source);
        }

        @Override
        public CommonBaseAd[] newArray(int size) {
            return new CommonBaseAd[size];
        }
    };
}
