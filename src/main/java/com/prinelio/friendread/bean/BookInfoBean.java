/*
 * Describes one book as received from the server, together with the advertising and recommendation
 * fields that let the same object stand for an ad entry in a list. Gson fills it and maps the JSON
 * keys category_name and number onto book_category and part_id. Several getters replace null or
 * empty strings with display defaults for the count, star, reads and update time. It can sit in a
 * multi-type adapter list through MultiItemEntity and travel as a Parcelable, where writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class BookInfoBean implements MultiItemEntity,Parcelable {
	//book_status
	public static final int TYPE_STATUS_FINISH = 1;//已完结
	//已完结：1  连载：2
	public static final String TYPE_STATUS_SERIALIZE = "2";//连载
	//is_copyright
	public static final int TYPE_HAS_COPYRIGHT = 1;//已签发
	private String book_id;
	private String book_name;
	private String book_author;
	private String book_introduction;
	/**
	 * Gson matches the JSON key category_name, not the Java field name, so renaming the field
	 * leaves parsing intact while changing the annotation does not.
	 */
	@SerializedName(value = "category_name")
	private String book_category;
	private String book_count;
	private String book_star;
	private int book_status;
	private String book_reads;
	private String book_images;
	private String update_time;
	private int book_collect;
	private int partCount;
	private String last_part;//最后一期更新得
	private int is_frame;
	/**
	 * The JSON key number fills part_id here, the same mapping that BookRecordBean uses for its
	 * own part_id.
	 */
	@SerializedName(value = "number")
	private String part_id;
	private String part_page;
	private String book_share;
	private int commentCount;
	private int is_copyright;//1 已签发  否则是未签发
	private String recommend_banner;//广告
	private String recommend_banner_url;
	private int type;//广告带过来的type 意思是跟书单要区分对待
	private String ads_id;//广告ID
	private String ads_image;//广告图片
	private String ads_url;//url
	private int ads_from;
	private String recommend_id;

	public String getBook_id() {
		return book_id;
	}

	public void setBook_id(String book_id) {
		this.book_id = book_id;
	}

	public String getBook_name() {
		return book_name;
	}

	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}

	public String getBook_author() {
		return book_author;
	}

	public void setBook_author(String book_author) {
		this.book_author = book_author;
	}

	public String getBook_introduction() {
		return book_introduction;
	}

	public void setBook_introduction(String book_introduction) {
		this.book_introduction = book_introduction;
	}

	public String getBook_category() {
		return book_category;
	}

	public void setBook_category(String book_category) {
		this.book_category = book_category;
	}

	/**
	 * TextUtils.isEmpty is true for null and for a zero-length string, and either gives 未知; a
	 * string of spaces is not empty and is returned unchanged, as is any non-numeric text.
	 */
	public String getBook_count() {
		if (TextUtils.isEmpty(book_count)) {
			return "未知";
		}
		return book_count;
	}

	public void setBook_count(String book_count) {
		this.book_count = book_count;
	}

	/**
	 * A null or empty star value comes back as the text 0 instead of null; other values pass
	 * through unparsed.
	 */
	public String getBook_star() {
		if (TextUtils.isEmpty(book_star)) {
			return "0";
		}
		return book_star;
	}

	public void setBook_star(String book_star) {
		this.book_star = book_star;
	}

	public int getBook_status() {
		return book_status;
	}

	public void setBook_status(int book_status) {
		this.book_status = book_status;
	}

	/**
	 * Falls back to 0人 for null or empty input; a non-empty value is returned exactly as stored.
	 */
	public String getBook_reads() {
		if (TextUtils.isEmpty(book_reads)) {
			return "0人";
		}
		return book_reads;
	}

	public void setBook_reads(String book_reads) {
		this.book_reads = book_reads;
	}

	public String getBook_images() {
		return book_images;
	}

	public void setBook_images(String book_images) {
		this.book_images = book_images;
	}

	/**
	 * Returns the text 0 when update_time is missing; otherwise the string is returned with no
	 * format check.
	 */
	public String getUpdate_time() {
		if (TextUtils.isEmpty(update_time)) {
			return "0";
		}
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public int getBook_collect() {
		return book_collect;
	}

	public void setBook_collect(int book_collect) {
		this.book_collect = book_collect;
	}

	public int getPartCount() {
		return partCount;
	}

	public void setPartCount(int partCount) {
		this.partCount = partCount;
	}

	public String getLast_part() {
		return last_part;
	}

	public void setLast_part(String last_part) {
		this.last_part = last_part;
	}

	public int getIs_frame() {
		return is_frame;
	}

	public void setIs_frame(int is_frame) {
		this.is_frame = is_frame;
	}

	public String getPart_id() {
		return part_id;
	}

	public void setPart_id(String part_id) {
		this.part_id = part_id;
	}

	public String getPart_page() {
		return part_page;
	}

	public void setPart_page(String part_page) {
		this.part_page = part_page;
	}

	public String getBook_share() {
		return book_share;
	}

	public void setBook_share(String book_share) {
		this.book_share = book_share;
	}

	/**
	 * These two values match the ones documented on getType: 1 for a book entry and 2 for an ad.
	 */
	public static final int TYPE_DATA_BOOK = 1;
	public static final int TYPE_DATA_AD = 2;

	/**
	 * Returns the constant 0 for every instance without consulting the type field, so the 1 and 2
	 * distinction is exposed only through getType.
	 */
	@Override
	public int getItemType() {
		return 0;
	}

	public int getCommentCount() {
		return commentCount;//评论数量
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * Maps status 1 to 完结 and every other value to 连载, including the unset default 0 and the
	 * serializing code 2.
	 */
	public String getBookStatusName() {
		return getBook_status() == TYPE_STATUS_FINISH ? "完结":"连载";
	}

	public int getIs_copyright() {
		return is_copyright;
	}

	public void setIs_copyright(int is_copyright) {
		this.is_copyright = is_copyright;
	}

	public String getRecommend_banner() {
		return recommend_banner;
	}

	public void setRecommend_banner(String recommend_banner) {
		this.recommend_banner = recommend_banner;
	}

	public String getRecommend_banner_url() {
		return recommend_banner_url;
	}

	public void setRecommend_banner_url(String recommend_banner_url) {
		this.recommend_banner_url = recommend_banner_url;
	}

	/**
	 * 1:书籍列表  2:广告
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getAds_id() {
		return ads_id;
	}

	public void setAds_id(String ads_id) {
		this.ads_id = ads_id;
	}

	public String getAds_image() {
		return ads_image;
	}

	public void setAds_image(String ads_image) {
		this.ads_image = ads_image;
	}

	public String getAds_url() {
		return ads_url;
	}

	public void setAds_url(String ads_url) {
		this.ads_url = ads_url;
	}

	/**
	 * getFrom and setFrom read and write ads_from; their names drop the ads_ prefix.
	 */
	public int getFrom() {
		return ads_from;
	}

	public void setFrom(int ads_from) {
		this.ads_from = ads_from;
	}

	public String getRecommend_id() {
		return recommend_id;
	}

	public void setRecommend_id(String recommend_id) {
		this.recommend_id = recommend_id;
	}


	/**
	 * Gson uses a no-argument constructor when one exists, so any field absent from the JSON keeps
	 * its Java default of null or 0.
	 */
	public BookInfoBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all twenty-eight raw fields in declaration order, mixing writeString and writeInt. An
	 * empty book_count stays empty after unparceling, and the getter applies its default again on
	 * the receiving side. The Parcel constructor must read the same types in the same order.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.book_id);
		parcel.writeString(this.book_name);
		parcel.writeString(this.book_author);
		parcel.writeString(this.book_introduction);
		parcel.writeString(this.book_category);
		parcel.writeString(this.book_count);
		parcel.writeString(this.book_star);
		parcel.writeInt(this.book_status);
		parcel.writeString(this.book_reads);
		parcel.writeString(this.book_images);
		parcel.writeString(this.update_time);
		parcel.writeInt(this.book_collect);
		parcel.writeInt(this.partCount);
		parcel.writeString(this.last_part);
		parcel.writeInt(this.is_frame);
		parcel.writeString(this.part_id);
		parcel.writeString(this.part_page);
		parcel.writeString(this.book_share);
		parcel.writeInt(this.commentCount);
		parcel.writeInt(this.is_copyright);
		parcel.writeString(this.recommend_banner);
		parcel.writeString(this.recommend_banner_url);
		parcel.writeInt(this.type);
		parcel.writeString(this.ads_id);
		parcel.writeString(this.ads_image);
		parcel.writeString(this.ads_url);
		parcel.writeInt(this.ads_from);
		parcel.writeString(this.recommend_id);
	}

	/**
	 * Reads fields back in the writeToParcel order; a mismatch in one slot shifts every field
	 * after it.
	 */
	protected BookInfoBean(Parcel parcel) {
		this.book_id = parcel.readString();
		this.book_name = parcel.readString();
		this.book_author = parcel.readString();
		this.book_introduction = parcel.readString();
		this.book_category = parcel.readString();
		this.book_count = parcel.readString();
		this.book_star = parcel.readString();
		this.book_status = parcel.readInt();
		this.book_reads = parcel.readString();
		this.book_images = parcel.readString();
		this.update_time = parcel.readString();
		this.book_collect = parcel.readInt();
		this.partCount = parcel.readInt();
		this.last_part = parcel.readString();
		this.is_frame = parcel.readInt();
		this.part_id = parcel.readString();
		this.part_page = parcel.readString();
		this.book_share = parcel.readString();
		this.commentCount = parcel.readInt();
		this.is_copyright = parcel.readInt();
		this.recommend_banner = parcel.readString();
		this.recommend_banner_url = parcel.readString();
		this.type = parcel.readInt();
		this.ads_id = parcel.readString();
		this.ads_image = parcel.readString();
		this.ads_url = parcel.readString();
		this.ads_from = parcel.readInt();
		this.recommend_id = parcel.readString();
	}

	/**
	 * BookStackBean passes this CREATOR to createTypedArrayList to rebuild its nested list of
	 * books.
	 */
	public static final Parcelable.Creator<BookInfoBean> CREATOR = new Parcelable.Creator<BookInfoBean>() {
		@Override
		public BookInfoBean createFromParcel(Parcel source) {
			return new BookInfoBean(source);
		}

		@Override
		public BookInfoBean[] newArray(int size) {
			return new BookInfoBean[size];
		}
	};

}
