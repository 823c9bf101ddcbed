/*
 * Rewrites each outgoing OkHttp request so it carries auth and device parameters plus a signature.
 * signRequest adds token and channel headers and gathers timestamp, version, token, agent, device,
 * nonce, imei, mac and channel into a map. It sets these as URL query parameters, then adds a sign
 * query parameter that generateSign computes over the map. Form requests keep their original
 * fields plus a version field, and other requests keep their body unchanged.
 */
package com.prinelio.friendread.utils;

import android.text.TextUtils;

import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.prinelio.friendread.app.TsApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 网络请求统一增加签名参数
 */

public class RequestSigner {

    /**
     * Appended to the signed string and also passed to SignUtils.sign.
     */
    private static final String APP_KEY = "YOUR_APP_KEY";

    public static Request signRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        // The token header is sent only when a token is stored, but the query and the signed map
        // carry it either way.
        if (!TextUtils.isEmpty(LoginCacheUtil.getToken())) {
            builder.header("token", LoginCacheUtil.getToken());
        }
        builder.header("channel", DeviceUtils2.getChannel(TsApplication.getsInstance()));
        Map<String, String> params = new HashMap<>();
        // The timestamp is Unix time in seconds, as a string.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        params.put("timestamp", timestamp);
        String version = QMUIPackageHelper.getAppVersion(TsApplication.getsInstance());
        params.put("version", version);
        params.put("token", LoginCacheUtil.getToken());
        String agent = "android";
        params.put("agent", agent);
        String device = DeviceUtils2.getDevice();
        params.put("device", device);
        // The nonce is a random integer from 10000 to 99999.
        String s = "" + (int) (Math.random() * 90000 + 10000);
        params.put("nonce", s);
        String imei = DeviceUtils2.getImei();
        params.put("imei", imei);
        String android_id = DeviceUtils2.getMac();
        params.put("mac", android_id);
        String  channel = DeviceUtils2.getChannel(TsApplication.getsInstance());
        params.put("channel", channel);


        // Form bodies are rebuilt field by field from the already-encoded names and values, then a
        // version field is added.
        if (request.body() instanceof FormBody) {
            FormBody.Builder builderParams = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                builderParams.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
            builderParams.add("version", QMUIPackageHelper.getAppVersion(TsApplication.getsInstance()));
            // setQueryParameter replaces any existing value of each name; the sign here covers
            // only the map, not the form fields or any other query parameters already on the URL.
            builder.url(request.url()
                    .newBuilder()
                    .setQueryParameter("version", params.get("version"))
                    .setQueryParameter("timestamp", params.get("timestamp"))
                    .setQueryParameter("token", LoginCacheUtil.getToken())
                    .setQueryParameter("agent", params.get("agent"))
                    .setQueryParameter("device", DeviceUtils2.getDevice())
                    .setQueryParameter("nonce", params.get("nonce"))
                    .setQueryParameter("imei", params.get("imei"))
                    .setQueryParameter("mac", params.get("mac"))
                    .setQueryParameter("channel", DeviceUtils2.getChannel(TsApplication.getsInstance()))
                    .build()
                    .newBuilder()
                    .setQueryParameter("sign", generateSign(params))
                    .build());
            // Keeps the original method with the rebuilt form body.
            builder.method(request.method(), builderParams.build());
        } else {
            HttpUrl httpUrl = request.url().newBuilder()
                    .setQueryParameter("version", params.get("version"))
                    .setQueryParameter("timestamp", params.get("timestamp"))
                    .setQueryParameter("token", LoginCacheUtil.getToken())
                    .setQueryParameter("agent", params.get("agent"))
                    .setQueryParameter("device", DeviceUtils2.getDevice())
                    .setQueryParameter("nonce", params.get("nonce"))
                    .setQueryParameter("imei", params.get("imei"))
                    .setQueryParameter("mac", params.get("mac"))
                    .setQueryParameter("channel", DeviceUtils2.getChannel(TsApplication.getsInstance()))
                    .build();
            // For non-form requests, every query parameter now on the URL joins the signed map,
            // including those already on the original request. An existing sign parameter is left
            // out so it does not feed its own value, and a repeated name contributes only its
            // first value.
            Set<String> names = httpUrl.queryParameterNames();
            List<String> keys = new ArrayList<>();
            keys.addAll(names);

            for (int i = 0; i < keys.size(); i++) {
                if (!TextUtils.equals(keys.get(i), "sign")) {
                    String key = keys.get(i);
                    String value = httpUrl.queryParameter(key);
                    params.put(key, value);
                }
            }
            String sign = generateSign(params);
            builder.url(httpUrl.newBuilder()
                    .setQueryParameter("sign", sign)
                    .build());

            // The body is passed through unchanged.
            builder.method(request.method(), request.body());
        }

        Request build = builder.build();
        return build;
    }

    /**
     * 生成签名
     */
    private static String generateSign(Map<String, String> params) {
        // TreeMap sorts keys in natural String order. For example {timestamp=1, agent=android}
        // builds "agent=android&timestamp=1&key=" plus APP_KEY. A null value is appended as the
        // text "null", and an empty map gives an empty string.
        TreeMap<String, String> map = new TreeMap<>();
        // Sorting the keys keeps the signed string from depending on HashMap iteration order.
        map.putAll(params);
        StringBuilder paramsStringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            paramsStringBuilder.append(key).append("=").append(value).append("&");
        }
        if (!map.isEmpty()) {
            paramsStringBuilder.append("key").append("=").append(APP_KEY);
        }
        String paramsString = paramsStringBuilder.toString();
        // The key is used twice: inside the string and as the second argument.
        String sign = SignUtils.sign(paramsString, APP_KEY);
        return sign;
    }

}
