package com.prinelio.friendread.bean;

/**
 * One row of the chapter cache sheet.
 */
public class DownloadItemBean {

    private String title;

    public DownloadItemBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
