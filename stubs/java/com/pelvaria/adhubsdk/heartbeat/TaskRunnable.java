/* Stand-in for the AdHub ad SDK's TaskRunnable: a report to a list of tracking URLs. There is no network here:
   the report is only logged. */
package com.pelvaria.adhubsdk.heartbeat;

import android.util.Log;

import org.json.JSONArray;

public class TaskRunnable implements Runnable {
    private final JSONArray urls;

    public TaskRunnable(JSONArray urls) {
        this.urls = urls;
    }

    @Override
    public void run() {
        Log.d("AdHub-report", "report not sent (no network): " + urls.length() + " url(s)");
    }
}
