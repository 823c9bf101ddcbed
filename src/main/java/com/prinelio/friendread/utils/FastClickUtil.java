/*
 * Reports whether a click came within 500 ms of the previous one, using one timestamp shared by
 * all callers and updated on every call.
 */
package com.prinelio.friendread.utils;

public class FastClickUtil {
    private static long lastClickTime;

    /**
     * 判断是否是快速点击
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean isFastClick = time - lastClickTime < 500;
        lastClickTime = time;
        return isFastClick;
    }
}
