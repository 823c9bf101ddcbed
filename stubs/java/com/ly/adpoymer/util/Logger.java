/* Stand-in for the adpoymer ad SDK's Logger: a debug log line. */
package com.ly.adpoymer.util;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("adpoymer", msg);
    }
}
