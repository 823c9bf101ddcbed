/* Stand-in for the AdHub ad SDK's AdRoutingState: which ad network serves first (name), the fallback (next) and
   the one in use (current). */
package com.pelvaria.adhubsdk.heartbeat;

public class AdRoutingState {
    private static final AdRoutingState INSTANCE = new AdRoutingState();
    public String name = "", next = "", current = "";

    public static AdRoutingState getInstance() {
        return INSTANCE;
    }

    public String getName() {
        return name;
    }

    public String getNext() {
        return next;
    }

    public String getCurrent() {
        return current;
    }
}
