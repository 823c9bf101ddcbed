/*
 * Builds the device and ad-slot description that is sent with an ad request, and carries it across
 * Android Parcels. The public constructor fills every field in one pass from the ad type, the
 * requested count, Build constants, system settings and the TsApplication singleton, so that
 * application must already be initialised. writeToParcel and the Parcel constructor share one
 * fixed field sequence, because a Parcel is read back strictly in the order it was written. netIsp
 * is not read from the device but derived from carrier through getFormatCarrier.
 */
package com.prinelio.friendread.ad;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.webkit.WebSettings;

import com.jess.arms.utils.DeviceUtils;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.utils.DeviceInfo;
import com.prinelio.friendread.utils.DeviceUtils2;

/**
 * name: ADRequestBean
 * des:广告请求数据
 */
public class ADRequestBean implements Parcelable {
    //广告位
    private String ads_type;
    /**
     * Taken from the APPAdType, which returns 1200 wide and 800 high for every constant.
     */
    private int thumbWidth;
    private int thumbHeight;
    /**
     * Screen metrics are held as text, converted from the pixel sizes and the float density when
     * the object is built.
     */
    private String screenWidth;
    private String screenHeight;
    private String screenDensity;
    //设备类型
    private String clientType = "1";
    //系统版本
    private String clientOsVersion;
    /**
     * Default WebView user agent for the application context.
     */
    private String ua;
    //设备标识
    private String andid;
    //设备
    private String imei;
    /**
     * Filled from DeviceUtils2 in the constructor, like imei.
     */
    private String mac;
    //网络类型
    private String netStatus;
    //运行商
    private int carrier;
    //网络运营商
    private int netIsp;
    //厂商,Xiaomi
    private String clientVendor;
    //型号,MI8 SE
    private String clientModel;
    //包名
    private String pkgname;
    //获取广告数
    private int adount;

    /**
     * count is stored as adount, and type supplies both the slot string (through its toString) and
     * the thumbnail size.
     */
    @SuppressLint("HardwareIds")
    public ADRequestBean(APPAdType type, int count) {
        this.ads_type = type.toString();
        this.clientOsVersion = "" + Build.VERSION.SDK_INT;
        // ANDROID_ID is read through the application's content resolver, not the caller's context.
        this.andid = Settings.Secure.getString(TsApplication.getsInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        this.imei = DeviceUtils2.getImei();
        this.mac = DeviceUtils2.getMac();
        this.thumbHeight = type.getHeight();
        this.thumbWidth = type.getWidth();
        this.adount = count;
        screenDensity = "" + TsApplication.getsInstance().getResources().getDisplayMetrics().density;
        this.carrier = DeviceInfo.getOperatorCode();
        // Must run after carrier is assigned, because netIsp is computed from it.
        this.netIsp = getFormatCarrier(carrier);
        // The network type is kept as text, converted from DeviceInfo's value.
        netStatus = DeviceInfo.getNetworkType() + "";
        this.ua = WebSettings.getDefaultUserAgent(TsApplication.getsInstance());
        screenHeight = "" + DeviceUtils.getScreenHeight(TsApplication.getsInstance());
        screenWidth = "" + DeviceUtils.getScreenWidth(TsApplication.getsInstance());
        //手机品牌
        this.clientVendor = Build.BRAND;
        this.clientModel = Build.MODEL;
        this.pkgname = TsApplication.getsInstance().getPackageName();
    }

    /**
     * Reads the hardware serial: Build.getSerial on API 26 and later, the Build.SERIAL field on
     * older releases.
     */
    @SuppressLint("MissingPermission")
    private String getSerial() {
        String serial;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            serial = Build.getSerial();
        } else {
            serial = Build.SERIAL;
        }
        return serial;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of 19 values is the wire format. The Parcel constructor reads the same
        // fields in the same order, so adding, removing or reordering a field here must be
        // mirrored there.
        dest.writeString(this.ads_type);
        dest.writeInt(this.thumbWidth);
        dest.writeInt(this.thumbHeight);
        dest.writeString(this.screenWidth);
        dest.writeString(this.screenHeight);
        dest.writeString(this.screenDensity);
        dest.writeString(this.clientType);
        dest.writeString(this.clientOsVersion);
        dest.writeString(this.ua);
        dest.writeString(this.andid);
        dest.writeString(this.imei);
        dest.writeString(this.mac);
        dest.writeString(this.netStatus);
        dest.writeInt(this.carrier);
        dest.writeInt(this.netIsp);
        dest.writeString(this.clientVendor);
        dest.writeString(this.clientModel);
        dest.writeString(this.pkgname);
        dest.writeInt(this.adount);
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Lets Android rebuild beans from a Parcel and allocate typed arrays of them.
     */
    public static final Creator<ADRequestBean> CREATOR = new Creator<ADRequestBean>() {
        @Override
        public ADRequestBean createFromParcel(Parcel source) {
            return new ADRequestBean(source);
        }

        @Override
        public ADRequestBean[] newArray(int size) {
            return new ADRequestBean[size];
        }

    };

    /**
     * Restores the writer's values as they were, without querying the device again.
     */
    protected ADRequestBean(Parcel in) {
        this.ads_type = in.readString();
        this.thumbWidth = in.readInt();
        this.thumbHeight = in.readInt();
        this.screenWidth = in.readString();
        this.screenHeight = in.readString();
        this.screenDensity = in.readString();
        this.clientType = in.readString();
        this.clientOsVersion = in.readString();
        this.ua = in.readString();
        this.andid = in.readString();
        this.imei = in.readString();
        this.mac = in.readString();
        this.netStatus = in.readString();
        this.carrier = in.readInt();
        this.netIsp = in.readInt();
        this.clientVendor = in.readString();
        this.clientModel = in.readString();
        this.pkgname = in.readString();
        this.adount = in.readInt();

    }

    /**
     * Maps an operator code to a small number: 46001 gives 2, 46003 gives 3, and any other value,
     * including 0, gives 1.
     */
    private int getFormatCarrier(int carrier) {
        switch (carrier) {
            case 46001:
                return 2;
            case 46003:
                return 3;
            default:
                break;
        }
        return 1;
    }
}
