/* Stand-in for the AdHub ad SDK's ReportExecutor: the single background thread that runs report tasks. */
package com.pelvaria.adhubsdk.heartbeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportExecutor {
    private static final ReportExecutor INSTANCE = new ReportExecutor();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ReportExecutor getInstance() {
        return INSTANCE;
    }
}
