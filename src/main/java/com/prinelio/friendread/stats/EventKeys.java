/*
 * Collects analytics event key strings as static fields, grouped by feature: invite sharing, book
 * details and login.
 */
package com.prinelio.friendread.stats;

public class EventKeys {
    //分享邀请：流量入口点击
    public static String inviteEntranceClick= "invite_entrance_click";
    /**
     * Fields are not final, so any code can reassign a key at runtime.
     */
    public static String inviteButtonClick= "invite_button_click";
    public static String inviteSucceedToast= "invite_succeed_toast";
    //书籍详情
    public static String guideChannelClick= "guide_chanel_click";//落地页
    public static String pageExposure = "page_exposure";//曝光
    //登录
    public static String loginGetsmsClick = "login_getsms_click";//获取验证码
    public static String loginFillsms = "login_fillsms";
}
