/*
 * Describes one VIP purchase option whose id, name, description, price and average are all kept as
 * Strings, and passes it between components as a Parcelable by writing and reading those five
 * fields in one fixed order.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipGoodsBean  implements Parcelable{

    /**
     * Price and average are Strings, so any arithmetic on them needs parsing first.
     */
    private String id;
    private String goods_name;
    private String goods_describe;
    private String goods_price;
    private String goods_average;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_describe() {
        return goods_describe;
    }

    public void setGoods_describe(String goods_describe) {
        this.goods_describe = goods_describe;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_average() {
        return goods_average;
    }

    public void setGoods_average(String goods_average) {
        this.goods_average = goods_average;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor field for field.
        dest.writeString(this.id);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_describe);
        dest.writeString(this.goods_price);
        dest.writeString(this.goods_average);
    }

    /**
     * Leaves all five fields null.
     */
    public VipGoodsBean() {
    }

    /**
     * Reads the five Strings in the same order writeToParcel wrote them.
     */
    protected VipGoodsBean(Parcel in) {
        this.id = in.readString();
        this.goods_name = in.readString();
        this.goods_describe = in.readString();
        this.goods_price = in.readString();
        this.goods_average = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<VipGoodsBean> CREATOR = new Parcelable.Creator<VipGoodsBean>() {
        @Override
        public VipGoodsBean createFromParcel(Parcel source) {
            return new VipGoodsBean(source);
        }

        @Override
        public VipGoodsBean[] newArray(int size) {
            return new VipGoodsBean[size];
        }
    };
}
