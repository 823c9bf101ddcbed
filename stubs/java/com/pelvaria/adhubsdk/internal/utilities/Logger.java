/* Stand-in for the AdHub ad SDK's Logger: android.util.Log with the SDK's tags; getString reads the SDK's strings. */
package com.pelvaria.adhubsdk.internal.utilities;

import android.content.Context;
import android.util.Log;

import com.pelvaria.adhubsdk.internal.AdHubImpl;

public class Logger {
    public static final String tag = "AdHub", baseLogTag = "AdHub-base", nativeLogTag = "AdHub-native",
            requestLogTag = "AdHub-request";

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** "" before the SDK has a context. */
    public static String getString(int id, Object... args) {
        Context context = AdHubImpl.getInstance().getContext();
        return context == null ? "" : context.getString(id, args);
    }
}
