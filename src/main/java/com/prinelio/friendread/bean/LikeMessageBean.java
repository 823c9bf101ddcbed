/*
 * Carries one like notification: who acted, on which book and comment, display data for the user
 * and the book, and the kind of target that was liked. It extends BaseNoticeMessageBean and
 * supplies its own VIP rule from user_rank.
 */
package com.prinelio.friendread.bean;

public class LikeMessageBean extends BaseNoticeMessageBean {
    private String msg_source_user_id;      //消息源用户id
    private String msg_source_book_id;      //消息源书籍id
    private String msg_source_comment_id;   //消息源评论id
    private String user_nick;            //用户昵称
    private String user_img;              //用户头像
    private String book_name;               //书籍名称
    private String book_images;             //书籍图片
    private String comment_type;            //BOOK"书评消息、COMMENT"点赞评论、REPLY":"点赞回复、
                                            // DYNAMIC":"点赞动态，REPLY_DYNAMIC"点赞动态回复
    private int user_rank;              //vip等级

    public String getMsg_source_user_id() {
        return msg_source_user_id;
    }

    public void setMsg_source_user_id(String msg_source_user_id) {
        this.msg_source_user_id = msg_source_user_id;
    }

    public String getMsg_source_book_id() {
        return msg_source_book_id;
    }

    public void setMsg_source_book_id(String msg_source_book_id) {
        this.msg_source_book_id = msg_source_book_id;
    }

    public String getMsg_source_comment_id() {
        return msg_source_comment_id;
    }

    public void setMsg_source_comment_id(String msg_source_comment_id) {
        this.msg_source_comment_id = msg_source_comment_id;
    }



    /**
     * Accessor names differ from their backing fields: the nickname pair uses user_nick and the
     * image pair uses user_img. Renaming either side must keep the pairs matched.
     */
    public String getUser_nickname() {
        return user_nick;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nick = user_nickname;
    }

    public String getUser_image() {
        return user_img;
    }

    public void setUser_image(String user_image) {
        this.user_img = user_image;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getBook_images() {
        return book_images;
    }

    public void setBook_images(String book_images) {
        this.book_images = book_images;
    }

    public String getComment_type() {
        return comment_type;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    /**
     * VIP means user_rank above 1, so rank 0 or 1 gives false and rank 2 or higher gives true.
     * user_rank has no getter or setter in this class, so isVip is its only exposure.
     */
    @Override
    public boolean isVip() {
        return user_rank > 1;
    }
}
