package com.prinelio.friendread.bean;

/**
 * One row of the chapter cache sheet.
 */
public class DownloadItemBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
