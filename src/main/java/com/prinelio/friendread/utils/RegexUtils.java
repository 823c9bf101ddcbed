/*
 * Regular-expression checks, where null or empty input is always false.
 */
package com.prinelio.friendread.utils;

import java.util.regex.Pattern;

/**
 * 正则判断工具类
 */
public class RegexUtils {

    public static boolean isPhoneNumber(CharSequence string) {
        // Requires exactly 11 digits with a leading 1, so "12345678901" matches.
        return matches("^[1]\\d{10}$", string);
    }

    public static boolean matches(String regex, CharSequence string) {
        return string != null && string.length() > 0 && Pattern.matches(regex, string);
    }
}
