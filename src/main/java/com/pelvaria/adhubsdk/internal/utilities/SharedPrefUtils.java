/*
 * Reads and writes app-private preferences in one file named "adhubsdk_config". The typed
 * SharedPreferences method is picked from the runtime class of the value or default passed in.
 * Writes use apply(), so they show in memory at once and reach disk in the background.
 */
package com.pelvaria.adhubsdk.internal.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Util functions for SharedPreferences
 */
public class SharedPrefUtils {


    /**
     * A null value, or one of an unlisted type such as Double, puts nothing, so apply() commits no
     * change. A Set must hold only Strings, because it is cast unchecked. A null context throws.
     */
    public static void putPref(Context context, String key, Object value) {
        SharedPreferences prefs =
                context.getSharedPreferences("adhubsdk_config", Context.MODE_PRIVATE);

        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            if (value instanceof Boolean) {
                edit.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                edit.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                edit.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                edit.putLong(key, (Long) value);
            } else if (value instanceof String) {
                edit.putString(key, (String) value);
            } else if (value instanceof Set) {
                edit.remove(key);
                edit.putStringSet(key, (Set<String>) value);
            }

            edit.apply();
        }
    }

    /**
     * The default's runtime type picks the getter, so reading a key stored under a different type
     * makes SharedPreferences throw ClassCastException. A null default, or one of an unlisted
     * type, returns null without reading.
     */
    public static Object getPref(Context context, String key, Object defaultValue) {
        SharedPreferences prefs =
                context.getSharedPreferences("adhubsdk_config", Context.MODE_PRIVATE);

        if (prefs == null) {
            return null;
        }

        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof String) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Set) {
            return prefs.getStringSet(key, (Set<String>) defaultValue);
        } else {
            return null;
        }
    }

    /**
     * Unlike the other two methods, a null context gives null here. A missing key also gives null.
     */
    public static String getStringPref(Context context, String key) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs =
                context.getSharedPreferences("adhubsdk_config", Context.MODE_PRIVATE);

        if (prefs == null) {
            return null;
        }

        return prefs.getString(key, null);
    }

    /**
     * The key is the prefix plus the space id, so "123" looks up "tp_space_123". A null id is
     * looked up as "tp_space_null".
     */
    public static String getThirdPartySpaceId(Context context, String adSpaceId) {
        return getStringPref(context, "tp_space_" + adSpaceId);
    }

}
