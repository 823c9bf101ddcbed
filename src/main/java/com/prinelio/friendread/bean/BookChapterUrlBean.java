package com.prinelio.friendread.bean;

/**
 * Where a book's chapter list lives (url) and the domain that relative chapter paths resolve
 * against.
 */
public class BookChapterUrlBean {

    private String domain;
    private String url;

    public String getDomain() {
        return domain;
    }

    public String getUrl() {
        return url;
    }
}
