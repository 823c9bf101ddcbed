/* Stand-in for the AdHub ad SDK's SdkInitializer: records the app context and user agent in AdHubImpl. */
package com.pelvaria.adhubsdk.internal.utilities;

import android.content.Context;

import com.pelvaria.adhubsdk.internal.AdHubImpl;

public class SdkInitializer {
    public static void init(Context context) {
        AdHubImpl sdk = AdHubImpl.getInstance();
        sdk.setContext(context);
        if (sdk.userAgent == null) {
            sdk.userAgent = System.getProperty("http.agent");
        }
    }
}
