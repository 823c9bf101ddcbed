package com.prinelio.friendread.bean;

/**
 * One invited friend in the friend list: the friend's nickname and when the friend joined.
 */
public class FriendBean {

    private String user_nick;
    private String create_time;

    public String getUser_nick() {
        return user_nick;
    }

    public String getCreate_time() {
        return create_time;
    }
}
