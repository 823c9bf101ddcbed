package com.prinelio.friendread.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A notice of the message centre. msg_type (1 system, 2 comment, 3 like) is also the list item
 * type; is_read is "0" while unread; msg_tag names what a system notice opens.
 */
public class BaseNoticeMessageBean implements MultiItemEntity {

    private String id;
    private int msg_type;
    private String msg_tag;
    private String msg_title;
    private String msg_content;
    private String create_time;
    private String is_read;

    public String getId() {
        return id;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getMsg_tag() {
        return msg_tag;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    /**
     * Only notices that carry a user's rank can tell; a plain notice is never from a VIP.
     */
    public boolean isVip() {
        return false;
    }

    @Override
    public int getItemType() {
        return msg_type;
    }
}
