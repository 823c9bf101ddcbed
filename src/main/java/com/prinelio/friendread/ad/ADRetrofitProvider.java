/*
 * Lazily builds a Retrofit client for the ad server, with RxJava2 call adapters and Gson
 * conversion, and caches it behind a SoftReference. The garbage collector may clear that reference
 * under memory pressure, and the next getRetrofit call then builds a fresh client.
 */
package com.prinelio.friendread.ad;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ADRetrofitProvider {
    private static Reference<Retrofit> retrofitReference;

    public static Retrofit getRetrofit() {
        // Covers two cases: the first call, when no reference exists yet, and a reference that was
        // cleared after collection.
        Retrofit retrofit = retrofitReference == null ? null : retrofitReference.get();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.adserver.example/")
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofitReference = new SoftReference<>(retrofit);
        }
        return retrofit;
    }
}
