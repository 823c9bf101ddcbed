/* Stand-in for the adpoymer ad SDK's Prefs: flags in the SDK's preferences. */
package com.ly.adpoymer.util;

import android.content.Context;

public class Prefs {
    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences("adpoymer", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("adpoymer", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
