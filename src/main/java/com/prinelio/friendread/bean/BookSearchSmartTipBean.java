package com.prinelio.friendread.bean;

/**
 * One search suggestion; its text is what toString gives, which the list shows and searches for.
 */
public class BookSearchSmartTipBean {

    private String search_word;

    @Override
    public String toString() {
        return search_word;
    }
}
