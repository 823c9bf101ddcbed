package com.prinelio.friendread.bean;

import java.util.List;

/**
 * One tab of the classify screen: its title and the genres listed under it.
 */
public class BookClassBean {

    private String title;
    private List<GenreBean> category;

    public String getTitle() {
        return title;
    }

    public List<GenreBean> getCategory() {
        return category;
    }
}
