/*
 * Holds process-wide network and location state in one lazily created instance. Other code reads
 * and writes most fields directly. The location goes through setLocation, which honours the
 * enabled flag and rounds coordinates when a precision other than -1 is set.
 */
package com.pelvaria.adhubsdk.internal.utilities;

import adhub.engine.EnumType;

import android.location.Location;

import com.pelvaria.adhubsdk.R;

public class NetworkInfo2 {

    public EnumType.NetType netType;
    public EnumType.IspType ispType = EnumType.IspType.ISP_OTHER;
    public String ip;
    public long lastUpdateTime;
    public long lastFixTime;
    public float accuracy;
    public boolean locationEnabled = true;
    /**
     * floating point precision of the location
     * -1: no limit
     * 0: treat everything as integer
     * 1: reserve one digit after comma
     * 2: reserve two digits after comma
     * ...
     */
    private int precision = -1;         // default, no limit

    public String wifiSsid;
    public String macAddress;

    private Location location = null;

    // use singleton
    private static NetworkInfo2 instance;

    private NetworkInfo2() {

    }

    /**
     * The class lock ensures only one instance is created, even under concurrent first calls. The
     * init message is logged once, at creation.
     */
    public static NetworkInfo2 getInstance() {
        synchronized (NetworkInfo2.class) {
            if (instance == null) {
                instance = new NetworkInfo2();
                Logger.log(Logger.tag, Logger.getString(R.string.init));
            }
            return instance;
        }
    }

    /**
     * When location is disabled, the argument is discarded and any stored location is cleared.
     * Rounding changes the caller's Location object in place. With precision 2, latitude 31.23456
     * becomes round(3123.456)/100 = 31.23. The default of -1 skips rounding.
     */
    public void setLocation(Location location) {
        if (locationEnabled) {
            // limit precision
            if (this.precision != -1 && location != null) {
                double multiplier = Math.pow(10, this.precision);
                double lat = Math.round(location.getLatitude() * multiplier) / multiplier;
                double lng = Math.round(location.getLongitude() * multiplier) / multiplier;
                location.setLatitude(lat);
                location.setLongitude(lng);
            }
            this.location = location;
        } else {
            this.location = null;
        }

    }

    public Location getLocation() {
        return this.location;
    }

    public int getPrecision() {
        return precision;
    }
}
