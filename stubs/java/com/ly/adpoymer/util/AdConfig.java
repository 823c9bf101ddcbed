/* Stand-in for the adpoymer ad SDK's AdConfig: the SDK config stored in its preferences (null until the ad server
   has sent one, which never happens here). */
package com.ly.adpoymer.util;

import android.content.Context;

public class AdConfig {
    public static String getConfig(Context context) {
        return context.getSharedPreferences("adpoymer", Context.MODE_PRIVATE).getString("config", null);
    }
}
