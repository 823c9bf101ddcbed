/*
 * Carries a coupon value and an end time as strings; getEnd_time and setEnd_time read and write
 * the endTime field.
 */
package com.prinelio.friendread.bean;

public class BookTicketBean {
	
	private String book_coupon;
    private String endTime;

	public String getBook_coupon() {
		return book_coupon;
	}
	public void setBook_coupon(String book_coupon) {
		this.book_coupon = book_coupon;
	}
    public String getEnd_time() {
		return endTime;
	}
	public void setEnd_time(String endTime) {
		this.endTime = endTime;
	}

}
