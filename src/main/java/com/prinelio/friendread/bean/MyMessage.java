package com.prinelio.friendread.bean;

/**
 * One message category row: its type (1 notice, 2 comment, other like) and unread count.
 */
public class MyMessage {

    private int msg_type;
    private int count;

    public int getMsg_type() {
        return msg_type;
    }

    public int getCount() {
        return count;
    }
}
