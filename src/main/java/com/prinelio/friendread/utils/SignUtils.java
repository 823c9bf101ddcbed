/*
 * Computes a keyed HMAC-SHA256 over the UTF-8 bytes of the content and returns two lower-case hex
 * digits per byte, so the 32-byte result always becomes 64 characters.
 */
package com.prinelio.friendread.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signature: HMAC-SHA256 of the parameter string under the app key, as lower-case hex.
 */
public class SignUtils {

    public static String sign(String content, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
                // Masking with 0xff turns the signed byte into 0 to 255, so a byte of -1 prints as
                // ff.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, including a null content or key, reaches the caller as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
