/*
 * Wraps org.json reads so that null inputs, missing keys and wrong types give fixed fallbacks
 * (null, "" or -1) instead of exceptions. Callers cannot tell a fallback from a real value. For
 * example, a stored -1 and a missing key look the same from getDouble.
 */
package com.pelvaria.adhubsdk.internal.utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Safe get jsonArray, return null if jsonArray is invalid or empty
     */
    public static JSONArray getJsonArray(JSONObject object, String name) {
        if (object == null) {
            return null;
        }
        try {
            JSONArray jsonArray = object.getJSONArray(name);
            // An empty array gives null, the same as a missing or non-array value.
            if (jsonArray.length() > 0) {
                return jsonArray;
            }
        } catch (JSONException e) {
            return null;
        }
        return null;
    }

    /**
     * Returns null for a null or empty array, or when any element is not a String. For example,
     * [1,"a"] fails the cast on 1, and so does a JSON null element. No partial list is ever
     * returned.
     */
    public static ArrayList<String> toStringList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() > 0) {
                ArrayList<String> list = new ArrayList<>(jsonArray.length());
                for (int i=0; i<jsonArray.length(); ++i) {
                    list.add((String) jsonArray.get(i));
                }
                return list;
            }
        } catch (JSONException e) {
            return null;
        } catch (ClassCastException e) {
            return null;
        }
        return null;
    }

    /**
     * Values are read with getString, so numbers and booleans come back as strings: {"n":5} maps
     * "n" to "5". An empty object gives an empty map.
     */
    public static HashMap<String, Object> toMap(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            Iterator<String> iterator = jsonObject.keys();
            HashMap<String, Object> map = new HashMap<>();
            while(iterator.hasNext()){
                String key = iterator.next();
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
            return  map;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Safe get jsonObject, return null if jsonObject is invalid
     */
    public static JSONObject getJsonObject(JSONObject object, String name) {
        if (object == null) {
            return null;
        }
        try {
            // A key that is present but holds a non-object value also gives null.
            return object.getJSONObject(name);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Safe get string, return "" if json is invalid
     */
    public static String getString(JSONObject object, String name) {
        if (object == null) {
            return "";
        }
        try {
            // Non-string values such as numbers are returned in string form. A missing key gives
            // "".
            return object.getString(name);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Safe get double, return -1 if json is invalid
     */
    public static double getDouble(JSONObject object, String name) {
        if(object == null) {
            return -1;
        }
        try {
            // A missing key or a non-numeric value gives -1.
            return object.getDouble(name);
        } catch (JSONException e) {
            return -1;
        }
    }
}
