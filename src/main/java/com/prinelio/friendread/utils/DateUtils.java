package com.prinelio.friendread.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for the times the server sends: "yyyy-MM-dd HH:mm:ss" (a fraction after it is
 * ignored), "yyyy-MM-dd", or a Unix time in seconds or milliseconds.
 */
public class DateUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Day and minute, e.g. "2018-04-25 13:55"; a time that can't be read is shown as given.
     */
    public static String formatTime(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * A time in milliseconds in the server's own form, e.g. "2018-04-25 13:55:29".
     */
    public static String formatTime(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The day only, e.g. "2018-04-25"; a time that can't be read is shown as given.
     */
    public static String formatDate(String time) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : format(date, "yyyy-MM-dd");
    }

    public static String dateToString(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    /**
     * Null when the text does not match the format.
     */
    public static Date stringToDate(String text, SimpleDateFormat format) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Full years from birthday to today; 0 for no birthday or one in the future.
     */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * Milliseconds of today's local midnight.
     */
    public static long getTodayStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        if (TextUtils.isDigitsOnly(time)) {
            long value = Long.parseLong(time);
            return new Date(time.length() <= 10 ? value * 1000L : value);
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
