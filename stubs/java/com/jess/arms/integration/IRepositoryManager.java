/* Stand-in for the MVP framework's IRepositoryManager: hands out Retrofit and cache services. */
package com.jess.arms.integration;

import android.content.Context;
import android.support.annotation.NonNull;

public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);

    @NonNull
    Context getContext();
}
