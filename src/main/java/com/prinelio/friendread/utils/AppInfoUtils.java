/*
 * Reads the app's own package metadata to get its display name, and orders dotted version strings.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {
    /**
     * Returns null when the lookup throws for any reason, so callers must check for null.
     */
    private static PackageInfo getPackageInfo(Context ctx) {
        PackageInfo pi = null;
        try {
            PackageManager pm = ctx.getPackageManager();
            pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
        }
        return pi;
    }

    public static String getAppName(Context ctx) {
        PackageInfo pi = getPackageInfo(ctx);
        // The name comes from the label resource id, looked up in the app's own resources.
        return pi == null ? null : ctx.getResources().getString(pi.applicationInfo.labelRes);
    }

    /** Compares dotted version names part by part, numerically where both parts are numbers. */
    public static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Missing parts count as "0", so "1.0" equals "1"; "1.2" against "1.10" compares 2 with 10
        // and returns a negative value.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(sa), Long.parseLong(sb));
            } catch (NumberFormatException e) {
                // If either part is not a number, plain string order decides, so "a" sorts before
                // "b".
                c = sa.compareTo(sb);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
