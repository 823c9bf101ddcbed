/* Stand-in for the AdHub ad SDK's AdConfigReader: reads the routing, third-party and report config that the SDK's
   heartbeat stores in its preferences (nothing is stored without the ad server, so each gives null). */
package com.pelvaria.adhubsdk.heartbeat.config;

import android.content.Context;

import com.pelvaria.adhubsdk.internal.utilities.SharedPrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigReader {
    public static String getRoutingConfig(Context context, String adSpaceId) {
        return SharedPrefUtils.getStringPref(context, "routing_" + adSpaceId);
    }

    public static String getThirdPartyName(Context context, String appId) {
        return SharedPrefUtils.getStringPref(context, "third_party_" + appId);
    }

    public static JSONObject getReportConfig(Context context, String thirdPartySpaceId) {
        String json = SharedPrefUtils.getStringPref(context, "report_" + thirdPartySpaceId);
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
