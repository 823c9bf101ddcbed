/* Stand-in for the adpoymer ad SDK's ErrorReporter: would send an SDK error to the ad server; here it is logged. */
package com.ly.adpoymer.util;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    public static ErrorReporter getInstance(Context context) {
        return INSTANCE;
    }

    public void report(Exception e) {
        Log.e("adpoymer", "SDK error", e);
    }
}
