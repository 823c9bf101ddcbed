/* Stand-in for the AdHub ad SDK's DeviceInfo: the device ids put into tracking URLs. Only the Android id is read
   (by DeviceInfoUtils); hardware ids stay unset. */
package com.pelvaria.adhubsdk.internal.utilities;

public class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    public static String androidId;
    public String uid, imei, macAddress;

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }
}
