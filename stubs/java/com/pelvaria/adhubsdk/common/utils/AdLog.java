/* Stand-in for the AdHub ad SDK's AdLog: a debug log line. */
package com.pelvaria.adhubsdk.common.utils;

import android.util.Log;

public class AdLog {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
