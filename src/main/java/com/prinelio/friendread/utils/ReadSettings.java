/*
 * Persists the reader's display preferences in a private SharedPreferences file named
 * "read-setting": brightness, text size and colors, read mode, night mode and page-turn options.
 * One lazily created instance holds the preferences handle. init must run with a context before
 * the first getInstance call, because the constructor reads the stored application context. Each
 * setter writes its own key with apply, and each getter supplies a default when its key is absent.
 */
package com.prinelio.friendread.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import com.jess.arms.utils.ArmsUtils;
import com.prinelio.friendread.R;
import com.prinelio.friendread.app.TsApplication;

public class ReadSettings {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ReadSettings sInstance;
    private SharedPreferences mSharedPreferences;
    /**
     * Application context from init; it stays null until init is called.
     */
    private static Context appContext;

    private ReadSettings() {
        // Throws NullPointerException if init has not set appContext yet.
        mSharedPreferences = appContext.getSharedPreferences("read-setting", Context
                .MODE_PRIVATE);
    }

    /**
     * 初始化读取配置
     */
    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so a passed Activity is
        // not held.
        appContext = context.getApplicationContext();
    }

    /**
     * 获取配置单例对象
     *
     * @return 配置对象
     */
    public static ReadSettings getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettings.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (sInstance == null) {
                    sInstance = new ReadSettings();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置屏幕亮度
     */
    public void setBrightness(int brightness) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later getter already sees the new value.
        mSharedPreferences.edit().putInt("shared_read_brightness", brightness).apply();
    }

    /**
     * 设置屏幕亮度是否为自动调节
     */
    public void setBrightnessAuto(boolean auto) {
        mSharedPreferences.edit().putBoolean("shared_read_is_brightness_auto", auto).apply();
    }

    /**
     * 设置文字大小
     */
    public void setTextSize(int textSize) {
        mSharedPreferences.edit().putInt("shared_read_text_size", textSize).apply();
    }

    /**
     * 设置阅读模式
     */
    public void setReadMode(int mode) {
        mSharedPreferences.edit().putInt("shared_read_mode", mode).apply();
    }

    /**
     * 获取文字大小
     */
    public int getTextSize() {
        // The default is 18 sp converted to pixels for the current display.
        return mSharedPreferences.getInt("shared_read_text_size", ArmsUtils.sp2px(TsApplication.getsInstance(), 18));
    }

    /**
     * 设置夜间模式开关
     */
    public void setNightMode(boolean b) {
        mSharedPreferences.edit().putBoolean("shared_night_mode", b).apply();
    }

    /**
     * 获取屏幕亮度
     */
    public int getBrightness() {
        // The default brightness is 50 when none has been set.
        return mSharedPreferences.getInt("shared_read_brightness", 50);
    }

    /**
     * 获取屏幕亮度是否为自动调节
     */
    public boolean isBrightnessAuto() {
        return mSharedPreferences.getBoolean("shared_read_is_brightness_auto", false);
    }

    /**
     * 获取阅读模式
     */
    public int getReadMode() {
        // The default read mode is 1.
        return mSharedPreferences.getInt("shared_read_mode", 1);
    }

    /**
     * 获取页面背景
     */
    public int getPageBackground() {
        // The default comes from the white theme color resource.
        return mSharedPreferences.getInt("shared_read_page_background", ContextCompat.getColor(appContext,
                R.color.read_theme_white_page_background));
    }

    /**
     * 设置页面背景
     */
    public void setPageBackground(int color) {
        mSharedPreferences.edit().putInt("shared_read_page_background", color).apply();
    }

    /**
     * 获取文本颜色
     */
    public int getTextColor() {
        return mSharedPreferences.getInt("shared_read_text_color", ContextCompat.getColor(appContext,
                R.color.read_theme_white_text));
    }

    /**
     * 设置文本颜色
     */
    public void setTextColor(int color) {
        mSharedPreferences.edit().putInt("shared_read_text_color", color).apply();
    }

    /**
     * 点击任意位置翻页
     */
    public boolean isTextAllClickFlipOver() {
        return mSharedPreferences.getBoolean("shared_read_text_all_click_flip_over", false);
    }

    /**
     * 点击任意位置翻页
     */
    public void setTextAllClickFlipOver(boolean flipOver) {
        mSharedPreferences.edit().putBoolean("shared_read_text_all_click_flip_over", flipOver).apply();
    }

    /**
     * 点击音量键翻页
     */
    public boolean isVolumeButtonFlipOver() {
        return mSharedPreferences.getBoolean("shared_read_text_volume_button_flip_over", false);
    }

    /**
     * 点击音量键翻页
     */
    public void setVolumeButtonFlipOver(boolean flipOver) {
        mSharedPreferences.edit().putBoolean("shared_read_text_volume_button_flip_over", flipOver).apply();
    }

    /**
     * 读书时屏幕常亮
     */
    public boolean isTextNormallyOn() {
        return mSharedPreferences.getBoolean("shared_read_text_normally_on", false);
    }

    /**
     * 读书时屏幕常亮
     */
    public void setTextNormallyOn(boolean normallyOn) {
        mSharedPreferences.edit().putBoolean("shared_read_text_normally_on", normallyOn).apply();
    }
}
