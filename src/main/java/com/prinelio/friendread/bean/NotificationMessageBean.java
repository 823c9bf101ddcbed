package com.prinelio.friendread.bean;

/**
 * A pushed message: desc is the text shown, url the in-app path opened on tap.
 */
public class NotificationMessageBean {

    private String desc;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
