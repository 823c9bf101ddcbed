/*
 * Records a part limit and a coupon count for one book, together with the time they were stored,
 * and reports whether that record still falls within a seven-day window. The timestamp is compared
 * against System.currentTimeMillis, so it must be in milliseconds. The bean is Parcelable, and its
 * four-field write order and read order must match.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BookLockInfoBean implements Parcelable{
	
	private String book_id;
    private int part_limit;
    private int book_coupon;
	private long update_time;
	private static final long VALID_TIME = 7 * 24 * 60 * 60 * 1000L;//7天

	public String getBook_id() {
		return book_id;
	}
	public void setBook_id(String book_id) {
		this.book_id = book_id;
	}
	public int getPart_limit() {
		return part_limit;
	}
	public void setPart_limit(int part_limit) {
		this.part_limit = part_limit;
	}
	public int getBook_coupon() {
		return book_coupon;
	}
	public void setBook_coupon(int book_coupon) {
		this.book_coupon = book_coupon;
	}

	public long getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(long update_time) {
		this.update_time = update_time;
	}

	/**
	 * True while fewer than 604,800,000 ms have passed since update_time, so a record stored 6
	 * days ago is valid and one stored 8 days ago is not. A bean from the no-argument constructor
	 * has update_time 0 and is never valid; a future timestamp gives a negative difference and
	 * counts as valid.
	 */
	public boolean valid() {
		return System.currentTimeMillis() - update_time < VALID_TIME;
	}

    public BookLockInfoBean(){}

    public BookLockInfoBean(String book_id,int part_limit,int book_coupon,long update_time){
        this.book_id = book_id;
        this.part_limit = part_limit;
        this.book_coupon = book_coupon;
		this.update_time = update_time;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.book_id);
		parcel.writeInt(this.part_limit);
		parcel.writeInt(this.book_coupon);
		parcel.writeLong(this.update_time);
	}

	protected BookLockInfoBean(Parcel parcel) {
		this.book_id = parcel.readString();
		this.part_limit = parcel.readInt();
		this.book_coupon = parcel.readInt();
		this.update_time = parcel.readLong();
	}

	public static final Parcelable.Creator<BookLockInfoBean> CREATOR = new Parcelable.Creator<BookLockInfoBean>() {
		@Override
		public BookLockInfoBean createFromParcel(Parcel source) {
			return new BookLockInfoBean(source);
		}

		@Override
		public BookLockInfoBean[] newArray(int size) {
			return new BookLockInfoBean[size];
		}
	};
}
