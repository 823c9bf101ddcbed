package com.prinelio.friendread.ad.cahce;

import com.prinelio.friendread.ad.AppAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last own ad shown per slot (keyed by the slot's wire value), kept for the life of the process
 * so a slot can still show an ad when a later request fails.
 */
public class AdMemCache {
    private static final AdMemCache INSTANCE = new AdMemCache();
    private final Map<String, AppAdBean> ads = new ConcurrentHashMap<>();

    public static AdMemCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, AppAdBean ad) {
        if (key != null && ad != null) {
            ads.put(key, ad);
        }
    }

    public AppAdBean get(String key) {
        return key == null ? null : ads.get(key);
    }
}
