/*
 * Retrofit GET to an absolute URL with a fixed version header, a JSON content type and the
 * caller's User-Agent; the reply parses as ADResponseBean.
 */
package com.prinelio.friendread.ad;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface ApiADService {
    @Headers(value ={"IN-SSP-VER:1.1","Content-Type:application/json"})
    @GET()
    Observable<ADResponseBean> getAdReport(@Url String url, @Header(value = "User-Agent") String userAgent);
}
