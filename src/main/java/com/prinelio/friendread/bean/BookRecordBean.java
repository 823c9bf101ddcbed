/*
 * Holds a reading position for one book, made up of part number, page, part title, book name and a
 * time string, filled by Gson or by the six-argument constructor. The part and page getters return
 * the text 0 when their field is null or empty. Several accessor pairs are aliases over the same
 * fields.
 */
package com.prinelio.friendread.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BookRecordBean{
	
	private String book_id;
	/**
	 * Gson maps the JSON key number onto part_id, as BookInfoBean does.
	 */
	@SerializedName(value = "number")
	private String part_id;
	private String part_page;
	private String update_time;
	private String book_name;//书名
	private String part_title;


	public BookRecordBean(String book_id,String part_id,String part_page,String update_time,String book_name,String part_title){
		this.book_id = book_id;
		this.part_id = part_id;
		this.part_page = part_page;
		this.update_time = update_time;
		this.book_name = book_name;
		this.part_title =part_title;
	}

	public BookRecordBean(){}

	/**
	 * getId and setId, like getBook_id and setBook_id further down, read and write book_id.
	 */
	public String getId() {
		return book_id;
	}
	public void setId(String book_id) {
		this.book_id = book_id;
	}
	public String getPart_id() {
	    // A null or empty part id becomes the text 0, so callers never receive null from this
	    // getter.
	    if (TextUtils.isEmpty(part_id)) {
            return "0";
        }
		return part_id;
	}
	public void setPart_id(String part_id) {
		this.part_id = part_id;
	}
	/**
	 * getPage substitutes the text 0 for an empty page, while getPart_page below returns the raw
	 * field, which can be null.
	 */
	public String getPage() {
		if (TextUtils.isEmpty(part_page)) {
			return "0";
		}
		return part_page;
	}
	public void setPage(String part_page) {
		this.part_page = part_page;
	}
	/**
	 * getAdd_time and setAdd_time are aliases of getUpdate_time and setUpdate_time, all over
	 * update_time.
	 */
	public String getAdd_time() {
		return update_time;
	}
	public void setAdd_time(String update_time) {
		this.update_time = update_time;
	}
	public String getBook_name() {
		return book_name;
	}
	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}
	public String getPart_title() {
		return part_title;
	}
	public void setPart_title(String part_title) {
		this.part_title = part_title;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getBook_id() {
		return book_id;
	}

	public void setBook_id(String book_id) {
		this.book_id = book_id;
	}

	public String getPart_page() {
		return part_page;
	}

	public void setPart_page(String part_page) {
		this.part_page = part_page;
	}

}
