/* Stand-in for the AdHub ad SDK's AdListenerProxy: passes mediated ad events on, with the server's extras. */
package com.pelvaria.adhubsdk.internal.mediation;

import java.util.Map;

public class AdListenerProxy {
    private Map<String, Object> extras;

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
