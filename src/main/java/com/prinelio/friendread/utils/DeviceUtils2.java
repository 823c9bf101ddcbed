package com.prinelio.friendread.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.prinelio.friendread.app.TsApplication;
import com.tencent.mmkv.MMKV;

import java.util.UUID;

/**
 * The identifiers the app sends with its requests: device id, IMEI, MAC, channel.
 */
public class DeviceUtils2 {

    /**
     * The device's ANDROID_ID; where there is none, a random id made once and kept.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(TsApplication.getsInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = MMKV.defaultMMKV().decodeString("device_id");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            MMKV.defaultMMKV().encode("device_id", id);
        }
        return id;
    }

    /**
     * The "device" field of requests: the device id.
     */
    public static String getDevice() {
        return getDeviceId();
    }

    /**
     * Push alias of a device that has not logged in with an account: its device id.
     */
    public static String getAlias() {
        return getDeviceId();
    }

    /**
     * "" where the system does not hand the IMEI out (no permission, no phone, Android 10 on).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        try {
            TelephonyManager manager = (TelephonyManager) TsApplication.getsInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMac() {
        return DeviceInfo.getInstance().getMacAddress();
    }

    /**
     * The channel the app was installed from, as recorded at install; "default" before that.
     */
    public static String getChannel(Context context) {
        String channel = LoginCacheUtil.getInstallChannel();
        return TextUtils.isEmpty(channel) ? "default" : channel;
    }

    /**
     * Maker and model, e.g. "Xiaomi MI 8 SE".
     */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
