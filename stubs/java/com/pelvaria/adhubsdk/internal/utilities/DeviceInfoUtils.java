/* Stand-in for the AdHub ad SDK's DeviceInfoUtils: fills DeviceInfo from the device. */
package com.pelvaria.adhubsdk.internal.utilities;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfoUtils {
    public static void init(Context context) {
        DeviceInfo.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        DeviceInfo.getInstance().uid = DeviceInfo.androidId;
    }
}
