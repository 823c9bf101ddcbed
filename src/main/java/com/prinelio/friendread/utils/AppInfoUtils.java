package com.prinelio.friendread.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtils {
    /**
     * Any lookup failure is swallowed and yields null.
     */
    private static PackageInfo getPackageInfo2(Context ctx) {
        PackageInfo pi = null;
        try {
            PackageManager pm = ctx.getPackageManager();
            pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
        }
        return pi;
    }

    /**
     * Returns null when package info is unavailable; otherwise the label comes from the labelRes
     * resource.
     */
    public static String getAppName(Context ctx) {
        PackageInfo pi = getPackageInfo2(ctx);
        return pi == null ? null : ctx.getResources().getString(pi.applicationInfo.labelRes);
    }
}
