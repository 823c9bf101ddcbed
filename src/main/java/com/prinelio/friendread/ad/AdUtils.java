/*
 * Derives an ad id: the decimal hashCode of pId, or "gdt_ad" when pId is null or empty.
 */
package com.prinelio.friendread.ad;

import android.text.TextUtils;

public class AdUtils {
    /**
     * 生成广告ID
     */
    public static String generateAdId(String pId) {
        if (TextUtils.isEmpty(pId)) {
            return "gdt_ad";
        }
        return pId.hashCode() + "";
    }
}
