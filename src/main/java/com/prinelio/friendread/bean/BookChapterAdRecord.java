/*
 * A plain record with a no-argument constructor and an all-fields constructor plus getters and
 * setters; one object stands for one shown chapter video ad.
 */
package com.prinelio.friendread.bean;

/**
 * Marks that the video ad of one chapter (book_id + number) was shown, at time (ms).
 */
public class BookChapterAdRecord {

    /**
     * Boxed Long, so a record not yet stored can have a null id.
     */
    private Long id;
    private String book_id;
    /**
     * The chapter number is held as text, while BookChapterBean keeps it as an int.
     */
    private String number;
    private long time;

    public BookChapterAdRecord(Long id, String book_id, String number, long time) {
        this.id = id;
        this.book_id = book_id;
        this.number = number;
        this.time = time;
    }

    public BookChapterAdRecord() {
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
