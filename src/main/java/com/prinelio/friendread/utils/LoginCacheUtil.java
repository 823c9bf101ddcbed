/*
 * Keeps the login session, user flags, remote configs and counters in MMKV's default instance.
 * saveLoginInfo writes the session fields, sets the push alias, updates DBManger and posts
 * EventBus events; clearLoginData blanks those fields again. Login state is derived rather than
 * stored: a non-empty token means logged in, and an empty or DEVICEID login type means tourist.
 * Today's read time expires by itself by comparing its last write time with the start of today.
 */
package com.prinelio.friendread.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mmkv.MMKV;
import com.prinelio.friendread.app.TsApplication;
import com.prinelio.friendread.bean.AdConfigBean;
import com.prinelio.friendread.bean.ConfigBean;
import com.prinelio.friendread.bean.EventBusTags;
import com.prinelio.friendread.bean.UserInfoBean;
import com.prinelio.friendread.bean.dao.DBManger;

import org.greenrobot.eventbus.EventBus;

public class LoginCacheUtil {

    /**
     * 邀请码
     */
    public static void setInviteCode(String inviteCode) {
        MMKV.defaultMMKV().encode("invite_code", inviteCode);
    }

    /**
     * 邀请码
     */
    public static String getInviteCode() {
        return MMKV.defaultMMKV().decodeString("invite_code");
    }

    public static void clearFirstLogin(){
        MMKV.defaultMMKV().encode("first_login",false);
    }

    public static boolean isFirstLogin(){
       // A key that was never written reads as true, so a fresh install counts as a first login.
       return MMKV.defaultMMKV().decodeBool("first_login",true);
    }

    public static void setHasNewAwards(boolean reward) {
        MMKV.defaultMMKV().encode("has_new_awards", reward);
    }

    public static boolean hasNewAwards() {
        // Defaults to true, so awards are flagged until a login or clearLoginData writes a value.
        return MMKV.defaultMMKV().decodeBool("has_new_awards",true);
    }

    /**
     * 手机号
     */
    public static void setMobile(@NonNull String mobile) {
        MMKV.defaultMMKV().encode("mobile", mobile);
    }

    /**
     * 手机号
     */
    public static String getMobile() {
        return MMKV.defaultMMKV().decodeString("mobile");
    }


    /**
     * 登录方式
     */
    public static void setLoginType(@NonNull LoginType type) {
        // Stored as the enum constant's name, which isDeviceIdLogin compares against
        // DEVICEID.toString().
        MMKV.defaultMMKV().encode("login_type", type.toString());
    }

    /**
     * 是否能登录
     */
    public static boolean canLogin(){
        return true;
    }

    /**
     * 登录方式
     */
    public static String getLoginType() {
        return MMKV.defaultMMKV().decodeString("login_type");
    }

    /**
     * 登录密码
     */
    public static void setPassword(@NonNull String pwd) {
        MMKV.defaultMMKV().encode("password", pwd);
    }

    public static String getPassword() {
        return MMKV.defaultMMKV().decodeString("password");
    }

    /**
     * 用户id
     */
    public static void setUserId(String id) {
        MMKV.defaultMMKV().encode("user_id", id);
    }

    public static String getUserId() {
        return MMKV.defaultMMKV().decodeString("user_id");
    }

    public static void setToken(@NonNull String token) {
        MMKV.defaultMMKV().encode("token", token);
    }

    public static String getToken() {
        return MMKV.defaultMMKV().decodeString("token");
    }


    public static String getBookContentDomain() {

        // Returns the built-in default domain until setBookContentDomain has written one.
        return MMKV.defaultMMKV().getString("app_book_content_domain", "https://book-content.example/");
    }

    public static void setBookContentDomain(String domain) {
        MMKV.defaultMMKV().encode("app_book_content_domain", domain);
    }

    public static void setClientConfig(ConfigBean configBean) {
        // Stored as a Parcelable and read back by class through decodeParcelable; getConfig covers
        // the case where nothing has been stored yet.
        MMKV.defaultMMKV().encode("app_client_config", configBean);
    }

    public static ConfigBean getClientConfig() {
        return MMKV.defaultMMKV().decodeParcelable("app_client_config", ConfigBean.class);
    }

    public static long getDurationTime() {
        // Defaults to 0 when nothing was recorded.
        return MMKV.defaultMMKV().getLong("app_duration_time", 0);
    }

    public static void setDurationTime(long duration) {
        MMKV.defaultMMKV().encode("app_duration_time", duration);
    }


    public static void saveLoginInfo(@NonNull UserInfoBean infoBean, String cookie, LoginType loginType, String pwd) {
        // Every value is written before any event is posted, so subscribers that read back from
        // this class see the new session.
        setLoginType(loginType);
        setToken(infoBean.getToken());
        setPassword(pwd);
        setMobile(infoBean.getUser_name());
        // The server sends seconds; for example, 90 becomes 90000 ms. This call also posts
        // ReadTimeEvent and stamps the last record time.
        setTodayReadTime(infoBean.getRead_time() * 1000L);
        setHasNewAwards(infoBean.getIs_red() == 1);
        setUserId(infoBean.getId());
        // Registers the user name as the JPush alias, with sequence number 1.
        JPushInterface.setAlias(TsApplication.getsInstance(), 1, infoBean.getUser_name());
        DBManger.getInstance().loginOrOut();
        DBManger.getInstance().saveUserInfo(infoBean);
        EventBus.getDefault().post(infoBean);
        EventBus.getDefault().post(new EventBusTags.CollBookEvent());
        // SynUserDataEvent is posted only when is_sync equals 1; the user bean and CollBookEvent
        // are posted on every login.
        if (infoBean.getIs_sync() == 1) {
            EventBus.getDefault().post(new EventBusTags.SynUserDataEvent());
        }
    }

    public static void saveLoginInfo(@NonNull UserInfoBean infoBean, String cookie, LoginType loginType) {
        // The overload without a password passes null as pwd.
        saveLoginInfo(infoBean, cookie, loginType, null);
    }

    public static void setTodayReadTime(long readTime) {
        MMKV.defaultMMKV().encode("today_read_time", readTime);
        EventBus.getDefault().post(new EventBusTags.ReadTimeEvent());
        // Stamping the write time lets getTodayReadTime treat this value as valid until the day
        // changes.
        updateLastRecordTime();
    }


    public static long getTodayReadTime() {
        // A value last written yesterday reads as 0 today, while the stored number stays as it is
        // until the next write.
        if(getLastRecordTime() < DateUtils.getTodayStartTime()){
            return 0;
        }
        return MMKV.defaultMMKV().decodeLong("today_read_time");
    }

    private static void updateLastRecordTime() {
        MMKV.defaultMMKV().encode("last_record_read_time", System.currentTimeMillis());
    }

    private static long getLastRecordTime() {
        return MMKV.defaultMMKV().decodeLong("last_record_read_time");
    }

    public static void setUnreadMessageCount(int count) {
        // Subscribers get the new count inside the event. clearLoginData resets this key without
        // posting it.
        MMKV.defaultMMKV().putInt("unread_message_count",count);
        EventBus.getDefault().post(new EventBusTags.MessageUnReadEvent(count));
    }

    public static void setInstallChannel(String installChannel){
        MMKV.defaultMMKV().encode("install_chanel",installChannel);
    }

    public static String getInstallChannel(){
        return MMKV.defaultMMKV().decodeString("install_chanel",null);
    }

    public static void setReadAdConfig(AdConfigBean.ReadAdConfig readAdConfig){
        MMKV.defaultMMKV().encode("app_read_ad_config",readAdConfig);
        // Ads stay on unless ads_switch is exactly "close", so a null or "open" value keeps them
        // on. The invite switch turns on only for exactly "open".
        setAdEnabled(!TextUtils.equals(readAdConfig.getAds_switch(), "close"));
        setInviteSwitch(TextUtils.equals(readAdConfig.getInvite_switch(),"open"));
    }

    public static AdConfigBean.ReadAdConfig getReadAdConfig(){
         return MMKV.defaultMMKV().decodeParcelable("app_read_ad_config",AdConfigBean.ReadAdConfig.class);
    }

    public static void setUserRealIp(String ip){
        MMKV.defaultMMKV().encode("app_user_real_ip",ip);
    }

    public static boolean isAdEnabled() {
        // Ads count as enabled before any ad config has been saved.
        return MMKV.defaultMMKV().decodeBool("app_ad_status", true);
    }


    private static void setAdEnabled(boolean adEnabled) {
        MMKV.defaultMMKV().encode("app_ad_status",adEnabled);
    }

    public static boolean isInviteSwitchOn(){
        // The invite switch is off until a config says "open".
        return MMKV.defaultMMKV().decodeBool("app_invite_switch", false);
    }

    private static void setInviteSwitch(boolean inviteSwitchOn){
        MMKV.defaultMMKV().encode("app_invite_switch",inviteSwitchOn);
    }

    public static void clearLoginData(){
        // Keys are overwritten with empty values rather than removed, so isLogin becomes false and
        // isDeviceIdLogin true. Mobile, invite code and configs are kept.
        MMKV.defaultMMKV().encode("token","");
        MMKV.defaultMMKV().encode("password","");
        MMKV.defaultMMKV().encode("login_type","");
        MMKV.defaultMMKV().encode("user_id", "");
        MMKV.defaultMMKV().encode("has_new_awards",false);
        MMKV.defaultMMKV().encode("unread_message_count",0);
        // Resetting this makes shouldShowPreferences return true again after logout.
        MMKV.defaultMMKV().encode("first_login",true);
        // Goes through the setter so that ReadTimeEvent is posted and the record time is
        // refreshed.
        setTodayReadTime(0);
    }

    public enum LoginType {
        DEVICEID,
        CODE,
        PASSWORD,
        OTHER
    }

    /**
     * Nothing records that the preferences were chosen, so this follows the first-login flag: true
     * from a fresh install (or after logout) until the main screen has run once.
     */
    public static boolean shouldShowPreferences() {
        return isFirstLogin();
    }

    /**
     * A session token is held, from an account or a device (tourist) login.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Logged in with an account, not only as this device's tourist.
     */
    public static boolean isLoggedIn() {
        return isLogin() && !isDeviceIdLogin();
    }

    /**
     * The client config last fetched; an empty one before any.
     */
    public static ConfigBean getConfig() {
        ConfigBean config = getClientConfig();
        return config != null ? config : new ConfigBean();
    }

    /**
     * Use time (ms) not yet reported; kept in the same place as the duration time.
     */
    public static long getUseTime() {
        return getDurationTime();
    }

    public static void setUseTime(long useTime) {
        setDurationTime(useTime);
    }

    /**
     * Whether the user lets the app post notifications.
     */
    public static boolean isNotifyOpen() {
        return NotificationUtils.isEnabled();
    }

    public static boolean isDeviceIdLogin(){
        String loginType = getLoginType();
        // A missing or empty type counts as a device login, so a token saved without a type still
        // leaves isLoggedIn false.
        if(TextUtils.isEmpty(loginType)){
            return true;
        }
        return TextUtils.equals(loginType, LoginType.DEVICEID.toString());
    }
}
