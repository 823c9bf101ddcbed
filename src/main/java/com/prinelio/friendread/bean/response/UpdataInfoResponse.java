package com.prinelio.friendread.bean.response;

/**
 * The user fields as the server stored them after an edit.
 */
public class UpdataInfoResponse {

    private String user_img;
    private int user_sex;
    private String user_nick;
    private String user_age;

    public String getUser_img() {
        return user_img;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public String getUser_age() {
        return user_age;
    }
}
