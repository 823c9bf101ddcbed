package com.prinelio.friendread.bean;

/**
 * One entry of a book's chapter list (greenDAO entity, one row per book_id + number). content is
 * the chapter text's path or URL; update_time is in seconds.
 */
public class BookChapterBean {

    /**
     * Local row id, not read from the chapter list JSON.
     */
    private transient Long id;
    private String book_id;
    private int number;
    private String title;
    private String content;
    private long update_time;

    public BookChapterBean(Long id, String book_id, int number, String title, String content,
                           long update_time) {
        this.id = id;
        this.book_id = book_id;
        this.number = number;
        this.title = title;
        this.content = content;
        this.update_time = update_time;
    }

    public BookChapterBean() {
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * The chapter number, as getNumber gives it.
     */
    public int getNumberInt() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
