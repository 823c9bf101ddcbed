/*
 * Holds one book comment with its author, score, reply target and counters, and carries it between
 * Android components through a Parcel. writeToParcel and the Parcel constructor handle the
 * thirteen fields in one shared order, nine strings followed by four ints. That order is the only
 * thing tying the two methods together, and Android rebuilds instances through CREATOR.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BookCommentBean implements Parcelable{

	private String id;
	private String user_id;
	private String user_nick;
	private String user_img;
	private String book_id;
	private String comment_score;//星级
	private String reply_to_id;
	private String comment_content;
	private String create_time;
	private int replyCount;
	private int fabulousCount;
	private int is_fabulous;//点赞
	private int user_rank;//VIP

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	/**
	 * Paired with setUser_name below: the getter and setter have different names but read and
	 * write the same user_nick field.
	 */
	public String getUserNick() {
		return user_nick;
	}
	public void setUser_name(String user_nick) {
		this.user_nick = user_nick;
	}
	public String getUser_image() {
		return user_img;
	}
	public void setUser_image(String user_img) {
		this.user_img = user_img;
	}
	public String getBook_id() {
		return book_id;
	}
	public void setBook_id(String book_id) {
		this.book_id = book_id;
	}
	/**
	 * getBook_score and setBook_score read and write comment_score, kept as the string it was
	 * given, with no parsing or range check.
	 */
	public String getBook_score() {
		return comment_score;
	}
	public void setBook_score(String comment_score) {
		this.comment_score = comment_score;
	}
	public String getReply_to_id() {
		return reply_to_id;
	}
	public void setReply_to_id(String reply_to_id) {
		this.reply_to_id = reply_to_id;
	}
	public String getComment_content() {
		return comment_content;
	}
	public void setComment_content(String comment_content) {
		this.comment_content = comment_content;
	}
	public String getCreateTime() {
		return create_time;
	}
	public void setCreateTime(String create_time) {
		this.create_time = create_time;
	}
	public int getReplyCount() {
		return replyCount;
	}
	public void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}
	public int getFabulousCount() {
		return fabulousCount;
	}
	public void setFabulousCount(int fabulousCount) {
		this.fabulousCount = fabulousCount;
	}
	public int getIs_fabulous() {
		return is_fabulous;
	}
	public void setIs_fabulous(int is_fabulous) {
		this.is_fabulous = is_fabulous;
	}

	public int getUser_rank() {
		return user_rank;
	}

	public void setUser_rank(int user_rank) {
		this.user_rank = user_rank;
	}

	/**
	 * Treats any rank above 1 as VIP, so rank 0 or 1 gives false and rank 2 gives true; user_rank
	 * defaults to 0, so a bean never given a rank is not VIP.
	 */
	public boolean isVip() {
		return user_rank > 1;
	}

	public BookCommentBean() {
	}

	/**
	 * Returns 0 because no field is a file descriptor or other special object that the Parcel
	 * would have to flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A Parcel stores values without names, so the Parcel constructor must read these back in
	 * exactly this order and type; adding, removing or reordering a field in only one of the two
	 * places makes every later field read from the wrong slot.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.id);
		parcel.writeString(this.user_id);
		parcel.writeString(this.user_nick);
		parcel.writeString(this.user_img);
		parcel.writeString(this.book_id);
		parcel.writeString(this.comment_score);
		parcel.writeString(this.reply_to_id);
		parcel.writeString(this.comment_content);
		parcel.writeString(this.create_time);
		parcel.writeInt(this.replyCount);
		parcel.writeInt(this.fabulousCount);
		parcel.writeInt(this.is_fabulous);
		parcel.writeInt(this.user_rank);
	}

	/**
	 * Protected, so outside the class hierarchy a bean is rebuilt only through CREATOR; each read
	 * here mirrors one write in writeToParcel.
	 */
	protected BookCommentBean(Parcel parcel) {
		this.id = parcel.readString();
		this.user_id = parcel.readString();
		this.user_nick = parcel.readString();
		this.user_img = parcel.readString();
		this.book_id = parcel.readString();
		this.comment_score = parcel.readString();
		this.reply_to_id = parcel.readString();
		this.comment_content = parcel.readString();
		this.create_time = parcel.readString();
		this.replyCount = parcel.readInt();
		this.fabulousCount = parcel.readInt();
		this.is_fabulous = parcel.readInt();
		this.user_rank = parcel.readInt();
	}

	/**
	 * Android looks this field up by the name CREATOR when unparceling, so it must stay public,
	 * static and final under that name.
	 */
	public static final Parcelable.Creator<BookCommentBean> CREATOR = new Parcelable.Creator<BookCommentBean>() {
		@Override
		public BookCommentBean createFromParcel(Parcel source) {
			return new BookCommentBean(source);
		}

		@Override
		public BookCommentBean[] newArray(int size) {
			return new BookCommentBean[size];
		}
	};
}
