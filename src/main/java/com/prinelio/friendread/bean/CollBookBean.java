/*
 * Holds one book on the user's shelf, whether a local file or a network book, with its metadata,
 * the reader's place (chapter plus page within it) and flags for pinning, update marks and push.
 * Equality and hashing use only book_id and type, so a set or map key holds one entry per id and
 * type, and a local and a network book that share an id stay distinct. Instances are either built
 * through the full constructor or created empty and filled by setters.
 */
package com.prinelio.friendread.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CollBookBean {

    /**
     * Values meant for the type field; type is a String, so compare it with equals rather than ==.
     */
    public static final String TYPE_BOOK_LOCAL = "0";
    public static final String TYPE_BOOK_NET = "1";
    public static final String TYPE_BOOK_MEDIA = "2";


    /**
     * book_id : 1
     * book_author : 张三
     * book_name : 不死帝尊
     * book_images : /httpstaticfile/default2.png
     * book_status : 连载
     * update_time : 2018-04-25 13:55:29.287
     * part : 第1973章 境界篇…11章
     * book_introduction : 大明王朝一名御史在两岁时不幸穿越到了洪武年间，并被认作是老朱六子越王的遗腹子，被迫继承越王的爵位。为了延续历史，这名御史打通了上下五千年和未来三千年的时空公司，以时空任务的方式买来当世与未来的科学老师，将科学知识带入大明。
     * partCount : 1973
     * is_top : 0
     * part_id : 30
     * part_page : 10
     * type : 1
     * book_share : hjheas.cssfd
     * is_renew : 0
     * pathLocal : /stroage/emulated/0/download/bbbbb.txt
     * is_push : 1
     */

    private String book_id;                                 //书主键id
    private String book_author;                             //作者
    private String book_name;                               //书名
    private String book_images;                             //封面
    private String book_status;                             //连载状态
    private String update_time;                             //最后更新时间
    private String part;                                    //最新更新章节
    private String book_introduction;                       //简介
    /**
     * The chapter count is kept as a String, so any numeric use needs parsing first.
     */
    private String partCount;                               //章节数
    private String is_top;                                  //是否置顶，"All"为未置顶，"Top"为已经置顶
    /**
     * Gson reads and writes this field under the JSON key "number", not "part_id". A payload that
     * sends only "part_id" leaves it at its default 0, because no alternate name is given.
     */
    @SerializedName(value = "number")
    private int part_id;                                // 章节id
    /**
     * Together with part_id, this fixes the reading position inside a chapter.
     */
    private int part_page;                              // 章节当前的分页数
    private String type;                                    // 书籍类型，0本地，1网络
    private String book_share;                              //书籍分享链接
    private int is_renew;                                   //break本地书籍更新后未读的书籍
    private String pathLocal;                               //本地文件路径
    private String is_push;                                 //是否推送  1开启


    /**
     * Sets all seventeen fields. The two int arguments part_id and part_page sit between is_top
     * and type, and most neighbours are Strings, so swapped String arguments still compile and
     * silently land in the wrong fields.
     */
    public CollBookBean(String book_id, String book_author, String book_name, String book_images,
                        String book_status, String update_time, String part, String book_introduction,
                        String partCount, String is_top, int part_id, int part_page, String type,
                        String book_share, int is_renew, String pathLocal, String is_push) {
        this.book_id = book_id;
        this.book_author = book_author;
        this.book_name = book_name;
        this.book_images = book_images;
        this.book_status = book_status;
        this.update_time = update_time;
        this.part = part;
        this.book_introduction = book_introduction;
        this.partCount = partCount;
        this.is_top = is_top;
        this.part_id = part_id;
        this.part_page = part_page;
        this.type = type;
        this.book_share = book_share;
        this.is_renew = is_renew;
        this.pathLocal = pathLocal;
        this.is_push = is_push;
    }

    /**
     * Gson uses this no-argument constructor when it is present; every field then starts as null
     * or 0 until set.
     */
    public CollBookBean() {

    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getBook_author() {
        return book_author;
    }

    public void setBook_author(String book_author) {
        this.book_author = book_author;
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

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getBook_introduction() {
        return book_introduction;
    }

    public void setBook_introduction(String book_introduction) {
        this.book_introduction = book_introduction;
    }

    public String getPartCount() {
        return partCount;
    }

    public void setPartCount(String partCount) {
        this.partCount = partCount;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public int getPart_page() {
        return part_page;
    }

    public void setPart_page(int part_page) {
        this.part_page = part_page;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBook_share() {
        return book_share;
    }

    public void setBook_share(String book_share) {
        this.book_share = book_share;
    }

    public int getIs_renew() {
        return is_renew;
    }

    public void setIs_renew(int is_renew) {
        this.is_renew = is_renew;
    }

    public String getPathLocal() {
        return pathLocal;
    }

    public void setPathLocal(String pathLocal) {
        this.pathLocal = pathLocal;
    }

    public String getIs_push() {
        return is_push;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    /**
     * Two beans are equal when both book_id and type match, using Objects.equals so that null
     * matches null; the double negation reads as idEqual && typeEqual. Example: id "1" with type
     * "0" and id "1" with type "1" are unequal, while two type "1" beans with id "1" are equal
     * even if their names or reading positions differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollBookBean)) return false;
        CollBookBean that = (CollBookBean) o;
        return !(!Objects.equals(getBook_id(), that.getBook_id()) || !Objects.equals(getType(), that.getType()));
    }

    /**
     * Hashes the same two fields as equals, so equal beans share a hash. Changing book_id or type
     * while the bean sits in a HashSet or is a HashMap key strands it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getBook_id(), getType());
    }
}
