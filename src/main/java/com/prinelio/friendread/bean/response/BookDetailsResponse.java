/*
 * Pairs one book's details with its comment list and makes the pair Parcelable. writeToParcel
 * writes the book and then the list, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.prinelio.friendread.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinelio.friendread.bean.BookCommentBean;
import com.prinelio.friendread.bean.BookInfoBean;

import java.util.List;

/**
 * 书籍详情请求结果
 */
public class BookDetailsResponse implements Parcelable {
    private BookInfoBean bookInfo;
    private List<BookCommentBean> commentInfo;

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookInfoBean bookInfo) {
        this.bookInfo = bookInfo;
    }

    /**
     * Named for comments but backed by commentInfo, which is the same field the setter below
     * writes.
     */
    public List<BookCommentBean> getBookComment() {
        return commentInfo;
    }

    public void setBookComment(List<BookCommentBean> commentInfo) {
        this.commentInfo = commentInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the constructor reads the book first and the list second, so changing one
        // side without the other corrupts the read.
        dest.writeParcelable(this.bookInfo, flags);
        dest.writeTypedList(this.commentInfo);
    }

    public BookDetailsResponse() {
    }

    protected BookDetailsResponse(Parcel in) {
        this.bookInfo = in.readParcelable(BookInfoBean.class.getClassLoader());
        // Rebuilds each comment through BookCommentBean.CREATOR; a null list written by
        // writeTypedList comes back as null.
        this.commentInfo = in.createTypedArrayList(BookCommentBean.CREATOR);
    }

    public static final Parcelable.Creator<BookDetailsResponse> CREATOR = new Parcelable.Creator<BookDetailsResponse>() {
        @Override
        public BookDetailsResponse createFromParcel(Parcel source) {
            return new BookDetailsResponse(source);
        }

        @Override
        public BookDetailsResponse[] newArray(int size) {
            return new BookDetailsResponse[size];
        }
    };
}
