/*
 * Records one withdrawal order: an int channel type, the amount as a String, an int status code,
 * content, account and three time Strings. getOrder_status_name turns the status code into a fixed
 * Chinese display label instead of returning the raw int. As a Parcelable it writes and reads all
 * eight fields in one fixed order, so writeToParcel and the Parcel constructor must change
 * together.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawRecordBean implements Parcelable {

    public static final int TYPE_PAY_WEIXIN = 1;
    public static final int TYPE_PAY_ALI = 2;

    /**
     * The amount is a String, so it is shown as received and must be parsed before any
     * calculation.
     */
    private int order_type;
    private String order_money;
    private int order_status;
    private String order_content;
    private String order_account;
    private String create_time;
    private String update_time;
    private String expect_time;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public int getOrder_status() {
        return order_status;
    }

    /**
     * Codes 0 to 4 map to "under review", "approved, waiting for the money to arrive", "not
     * approved", "received" and "payment failed"; any other code, including negatives, falls to
     * the default "unknown status". For example, a status of 3 returns the "received" label. The
     * labels are hard-coded here rather than loaded from resources, so they do not follow the
     * device language.
     */
    public String getOrder_status_name() {
        switch (order_status) {
            case 0:
                return "审核中";
            case 1:
                return "已审批，等待到账";
            case 2:
                return "审批未通过";
            case 3:
                return "已到账";
            case 4:
                return "打款失败";
            default:
                return "未知状态";
        }
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getOrder_content() {
        return order_content;
    }

    public void setOrder_content(String order_content) {
        this.order_content = order_content;
    }

    public String getOrder_account() {
        return order_account;
    }

    public void setOrder_account(String order_account) {
        this.order_account = order_account;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getExpect_time() {
        return expect_time;
    }

    public void setExpect_time(String expect_time) {
        this.expect_time = expect_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int and String writes are interleaved; the Parcel constructor must read them in this
        // same sequence, or each later value lands in the wrong field.
        dest.writeInt(this.order_type);
        dest.writeString(this.order_money);
        dest.writeInt(this.order_status);
        dest.writeString(this.order_content);
        dest.writeString(this.order_account);
        dest.writeString(this.create_time);
        dest.writeString(this.update_time);
        dest.writeString(this.expect_time);
    }

    /**
     * Leaves the ints at 0, so a fresh instance reports the label for status 0, and all Strings
     * null.
     */
    public WithdrawRecordBean() {
    }

    /**
     * Mirrors writeToParcel one read per field in the same order.
     */
    protected WithdrawRecordBean(Parcel in) {
        this.order_type = in.readInt();
        this.order_money = in.readString();
        this.order_status = in.readInt();
        this.order_content = in.readString();
        this.order_account = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.expect_time = in.readString();
    }

    /**
     * Creator is usable unqualified because this class implements Parcelable and inherits its
     * nested type; Android finds it by the field name CREATOR.
     */
    public static final Creator<WithdrawRecordBean> CREATOR = new Creator<WithdrawRecordBean>() {
        @Override
        public WithdrawRecordBean createFromParcel(Parcel source) {
            return new WithdrawRecordBean(source);
        }

        @Override
        public WithdrawRecordBean[] newArray(int size) {
            return new WithdrawRecordBean[size];
        }
    };
}
