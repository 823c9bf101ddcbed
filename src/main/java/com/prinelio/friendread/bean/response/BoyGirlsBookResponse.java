/*
 * Collects the content for one book landing screen: five separate book lists, one per
 * recommendation category, plus a list of banner ads. Every field is a plain list with a matching
 * getter and setter, and no method links one list to another.
 */
package com.prinelio.friendread.bean.response;

import com.prinelio.friendread.bean.AdBean;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

public class BoyGirlsBookResponse {

    //编辑推荐书籍
    List<BookInfoBean> edit_book;
    //精品必读书籍
    List<BookInfoBean> boutique_book;
    //大家都在读
    List<BookInfoBean> everybody_book;
    //大神神作
    List<BookInfoBean> mogul_book;
    //最火爆书籍
    List<BookInfoBean> over_hot_book;
    //轮播图
    List<AdBean> banner_list;

    /**
     * Getters return the stored list itself, so a caller that modifies it changes this object; any
     * section never set stays null.
     */
    public List<BookInfoBean> getEdit_book() {
        return edit_book;
    }

    public void setEdit_book(List<BookInfoBean> edit_book) {
        this.edit_book = edit_book;
    }

    public List<BookInfoBean> getBoutique_book() {
        return boutique_book;
    }

    public void setBoutique_book(List<BookInfoBean> boutique_book) {
        this.boutique_book = boutique_book;
    }

    public List<BookInfoBean> getEverybody_book() {
        return everybody_book;
    }

    public void setEverybody_book(List<BookInfoBean> everybody_book) {
        this.everybody_book = everybody_book;
    }

    public List<BookInfoBean> getMogul_book() {
        return mogul_book;
    }

    public void setMogul_book(List<BookInfoBean> mogul_book) {
        this.mogul_book = mogul_book;
    }

    public List<BookInfoBean> getOver_hot_book() {
        return over_hot_book;
    }

    public void setOver_hot_book(List<BookInfoBean> over_hot_book) {
        this.over_hot_book = over_hot_book;
    }

    /**
     * Unlike the five book lists, this one holds AdBean entries.
     */
    public List<AdBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<AdBean> banner_list) {
        this.banner_list = banner_list;
    }
}
