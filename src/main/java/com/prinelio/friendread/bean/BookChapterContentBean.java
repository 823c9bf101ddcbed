package com.prinelio.friendread.bean;

import com.prinelio.friendread.utils.Md5Utils;

/**
 * The cached text of one chapter (greenDAO entity, one row per book_id + part_id). verify ties the
 * text to the chapter version it was fetched for.
 */
public class BookChapterContentBean {

    private Long id;
    private String book_id;
    private int part_id;
    private String title;
    private String book_content;
    private String verify;

    public BookChapterContentBean(Long id, String book_id, int part_id, String title,
                                  String book_content, String verify) {
        this.id = id;
        this.book_id = book_id;
        this.part_id = part_id;
        this.title = title;
        this.book_content = book_content;
        this.verify = verify;
    }

    public BookChapterContentBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public int getPart_id() {
        return part_id;
    }

    public void setPart_id(int part_id) {
        this.part_id = part_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBook_content() {
        return book_content;
    }

    public void setBook_content(String book_content) {
        this.book_content = book_content;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    /**
     * Same key as DBManger looks content up by: md5Half of the chapter's content path followed by
     * its update time.
     */
    public void setVerify(String content, long update_time) {
        this.verify = Md5Utils.md5Half(content + update_time);
    }
}
