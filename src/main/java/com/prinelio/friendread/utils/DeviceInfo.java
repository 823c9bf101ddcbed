/*
 * Gathers device facts: a Wi-Fi hardware address string, the SIM subscriber id mapped to a numeric
 * operator code, and the class of the active network. The address comes through a lazily created
 * singleton that caches it and picks one of three lookup routes by Android SDK level. The public
 * static methods read system services from the application instance on every call and cache
 * nothing. The address routes start from one default string that early failures return, though
 * some paths return null or an empty string instead.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.prinelio.friendread.app.TsApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DeviceInfo {
    /**
     * Cached address; stays empty until a query returns a non-empty value.
     */
    private String macAddress;

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The JVM creates INSTANCE on first access to Holder, so the singleton is built once, on the
     * first getInstance call, under the class-initialization lock.
     */
    private static class Holder {
        private static final DeviceInfo INSTANCE = new DeviceInfo();
    }


    public String getMacAddress() {
        // A null or empty cached value triggers a fresh query, so failed lookups are retried on
        // later calls.
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = queryMacAddress(TsApplication.getsInstance());
        }
        return macAddress;
    }


    private static String queryMacAddress(Context context) {
        String macAddress = "02:00:00:00:00:00";
        // Below M it asks WifiManager, from M up to but not including N it reads the sysfs file,
        // and from N on it scans the network interfaces.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = getMacFromSysFile();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            macAddress = getMacFromInterfaces();
        }
        return macAddress;
    }


    private static String getWifiMacAddress(Context context) {
        String mac = "02:00:00:00:00:00";
        if (null == context) {
            return mac;
        }

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null == wifiManager) {
            return mac;
        }

        WifiInfo wi = null;
        try {
            wi = wifiManager.getConnectionInfo();
        } catch (Exception e) {

        }

        // A failed or null connection info yields null rather than the default string.
        if (null == wi) {
            return null;
        }

        mac = wi.getMacAddress();
        // Upper-cases with an English locale so the result does not vary with the device language.
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }

        return mac;
    }

    private static String getMacFromSysFile() {
        String mac = "02:00:00:00:00:00";
        try (BufferedReader reader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")))) {
            // Only the first line is read; an IOException keeps the default.
            mac = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mac;
    }

    private static String getMacFromInterfaces() {
        String mac = "02:00:00:00:00:00";
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Only the interface named wlan0, ignoring case, is used; if there is none the
                // loop ends and the default is returned.
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two upper-case hex digits and a colon, and Formatter
                    // treats a negative byte as unsigned, so bytes 0x0A and 0xAB give "0A:AB:".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    // Drops the trailing colon, leaving "0A:AB".
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    public static String getSubscriberId() {
        TelephonyManager telephonyManager = (TelephonyManager) TsApplication.getsInstance().getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSubscriberId();
    }

    public static int getOperatorCode() {
        // Starts at 46000, so an id that is long enough but matches no listed prefix also returns
        // 46000.
        int channelId = 46000;
        String subscriberId = getSubscriberId();
        // A null or empty id, or one of five characters or fewer, gives 0.
        if (TextUtils.isEmpty(subscriberId) || subscriberId.length() <= 5) {
            channelId = 0;
        } else if (subscriberId.startsWith("46000")
                || subscriberId.startsWith("46002")
                || subscriberId.startsWith("46007")) {
            channelId = 46000;
        } else if (subscriberId.startsWith("46001")
                || subscriberId.startsWith("46006")
                || subscriberId.startsWith("46009")) {
            channelId = 46001;
        } else if (subscriberId.startsWith("46003")) {
            channelId = 46003;
        }
        return channelId;
    }

    /**
     * 0：无网络，1：WiFi，2：2G，3：3G，4：4G
     */
    public static int getNetworkType() {
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) TsApplication.getsInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        // Wi-Fi gives 1 and mobile is graded by subtype; any other connection type, or a mobile
        // subtype not listed below such as HSPA+, leaves 0.
        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = networkInfo.getSubtype();
            if (nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                    || nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || nSubType == TelephonyManager.NETWORK_TYPE_EDGE) {
                netType = 2;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
                    || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                    || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                netType = 3;
            } else if (nSubType == TelephonyManager.NETWORK_TYPE_LTE) {
                netType = 4;
            }
        }
        return netType;
    }
}
