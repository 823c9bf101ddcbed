/* Stand-in for the MVP framework's RepositoryManager: creates each Retrofit / RxCache service once and keeps it. */
package com.jess.arms.integration;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final RxCache mRxCache;
    private final Context mContext;
    /**
     * Services stay in these unbounded maps for the manager's whole life; the framework keeps them
     * in size-limited LRU caches.
     */
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit, RxCache rxCache, Context context) {
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
        this.mContext = context;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object s = mRetrofitServices.get(service);
        if (s == null) {
            s = mRetrofit.create(service);
            mRetrofitServices.put(service, s);
        }
        return (T) s;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainCacheService(@NonNull Class<T> cache) {
        Object s = mCacheServices.get(cache);
        if (s == null) {
            s = mRxCache.using(cache);
            mCacheServices.put(cache, s);
        }
        return (T) s;
    }

    @NonNull
    @Override
    public Context getContext() {
        return mContext;
    }
}
