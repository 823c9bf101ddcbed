/* Stand-in for the AdHub ad SDK's AdHubImpl: the SDK-wide state (context, app id, user agent, third-party network). */
package com.pelvaria.adhubsdk.internal;

import android.content.Context;

public class AdHubImpl {
    private static final AdHubImpl INSTANCE = new AdHubImpl();
    public String userAgent;
    private Context context;
    private String appId;

    public static AdHubImpl getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getAppId() {
        return appId;
    }

    /** The stand-in bundles no third-party ad network: it is never started. */
    public boolean isThirdPartyInitialized() {
        return false;
    }

    public boolean initThirdParty(Context context, String appId) {
        return false;
    }
}
