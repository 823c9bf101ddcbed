/*
 * Holds one genre's id and name and flattens them into a Parcel so the object can travel inside an
 * Intent or Bundle. writeToParcel writes category_id and then category_name, and the Parcel
 * constructor reads them back in that same order.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One genre of a classify tab; passed to the book list screen, which lists its books by
 * category_id.
 */
public class GenreBean implements Parcelable {

    private String category_id;
    private String category_name;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category_id);
        dest.writeString(this.category_name);
    }

    public GenreBean() {
    }

    /**
     * Reads must follow the write order in writeToParcel; swapping the two lines would put the
     * name into the id.
     */
    protected GenreBean(Parcel in) {
        this.category_id = in.readString();
        this.category_name = in.readString();
    }

    public static final Parcelable.Creator<GenreBean> CREATOR = new Parcelable.Creator<GenreBean>() {
        @Override
        public GenreBean createFromParcel(Parcel source) {
            return new GenreBean(source);
        }

        @Override
        public GenreBean[] newArray(int size) {
            return new GenreBean[size];
        }
    };
}
