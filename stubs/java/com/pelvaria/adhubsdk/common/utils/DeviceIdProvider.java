/* Stand-in for the AdHub ad SDK's DeviceIdProvider: screen size in pixels and orientation. */
package com.pelvaria.adhubsdk.common.utils;

import android.content.Context;

public class DeviceIdProvider {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
