/*
 * Carries app-wide configuration: agreement and FAQ links, customer-service contacts, a
 * coupon-source text block, business cooperation info and the time it was stored. VALID_TIME works
 * out to 24 × 60 × 60 × 1000 = 86,400,000 ms; this is computed in int, which it fits, before
 * widening to long. The class implements Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must handle fields in the same order, because a Parcel
 * is read back by position. The nested BookCouponSource follows the same pattern and is written as
 * a nested Parcelable.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigBean implements Parcelable {

    // 同步时间有效周期（24小时）
    public static final long VALID_TIME = 24 * 60 * 60 * 1000;

    private String url_user_agreement;          // 用户协议链接
    private String url_user_vip_agreement;      // VIP用户协议链接
    private String url_privacy_agreement;       // 隐私协议链接
    private String url_user_faq;                // 常见问题链接

    private String server_qq;                   // QQ客服
    private String customer_qq_group;           // QQ群号
    private String customer_qq_group_key;       // QQ群号加群key
    private String server_email;                // 邮箱客服

    private BookCouponSource book_coupon_source;    // 书券来源
    private String business_cooperative;            // 商务合作

    /**
     * Only setUpdateTime and unparceling assign this; nothing in the class stamps it
     * automatically.
     */
    private long updateTime;    // 数据更新时间

    public String getUrl_user_agreement() {
        return url_user_agreement;
    }

    public void setUrl_user_agreement(String url_user_agreement) {
        this.url_user_agreement = url_user_agreement;
    }

    public String getUrl_privacy_agreement() {
        return url_privacy_agreement;
    }

    public void setUrl_privacy_agreement(String url_privacy_agreement) {
        this.url_privacy_agreement = url_privacy_agreement;
    }

    public String getUrl_user_faq() {
        return url_user_faq;
    }

    public void setUrl_user_faq(String url_user_faq) {
        this.url_user_faq = url_user_faq;
    }

    public String getServer_qq() {
        return server_qq;
    }

    public void setServer_qq(String server_qq) {
        this.server_qq = server_qq;
    }

    public String getCustomer_qq_group() {
        return customer_qq_group;
    }

    public void setCustomer_qq_group(String customer_qq_group) {
        this.customer_qq_group = customer_qq_group;
    }

    public String getCustomer_qq_group_key() {
        return customer_qq_group_key;
    }

    public void setCustomer_qq_group_key(String customer_qq_group_key) {
        this.customer_qq_group_key = customer_qq_group_key;
    }

    public String getServer_email() {
        return server_email;
    }

    public void setServer_email(String server_email) {
        this.server_email = server_email;
    }

    public String getBusiness_cooperative() {
        return business_cooperative;
    }

    public void setBusiness_cooperative(String business_cooperative) {
        this.business_cooperative = business_cooperative;
    }

    public String getUrl_user_vip_agreement() {
        return url_user_vip_agreement;
    }

    public void setUrl_user_vip_agreement(String url_user_vip_agreement) {
        this.url_user_vip_agreement = url_user_vip_agreement;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public BookCouponSource getBook_coupon_source() {
        return book_coupon_source;
    }

    public void setBook_coupon_source(BookCouponSource book_coupon_source) {
        this.book_coupon_source = book_coupon_source;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order: the eight link and contact strings, then
     * business_cooperative, then updateTime, with book_coupon_source last, which differs from
     * declaration order. The Parcel constructor must read in exactly this sequence or values shift
     * into the wrong fields. A null coupon source is written as a null marker and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url_user_agreement);
        dest.writeString(this.url_user_vip_agreement);
        dest.writeString(this.url_privacy_agreement);
        dest.writeString(this.url_user_faq);
        dest.writeString(this.server_qq);
        dest.writeString(this.customer_qq_group);
        dest.writeString(this.customer_qq_group_key);
        dest.writeString(this.server_email);
        dest.writeString(this.business_cooperative);
        dest.writeLong(this.updateTime);
        dest.writeParcelable(this.book_coupon_source, flags);
    }

    /**
     * Leaves every field null or 0 until setters run.
     */
    public ConfigBean() {
    }

    /**
     * Mirrors writeToParcel step for step. The coupon source needs its own class's loader so
     * Parcel can find the nested CREATOR.
     */
    protected ConfigBean(Parcel in) {
        this.url_user_agreement = in.readString();
        this.url_user_vip_agreement = in.readString();
        this.url_privacy_agreement = in.readString();
        this.url_user_faq = in.readString();
        this.server_qq = in.readString();
        this.customer_qq_group = in.readString();
        this.customer_qq_group_key = in.readString();
        this.server_email = in.readString();
        this.business_cooperative = in.readString();
        this.updateTime = in.readLong();
        this.book_coupon_source = in.readParcelable(BookCouponSource.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild single instances
     * and typed arrays from a Parcel.
     */
    public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
        @Override
        public ConfigBean createFromParcel(Parcel source) {
            return new ConfigBean(source);
        }

        @Override
        public ConfigBean[] newArray(int size) {
            return new ConfigBean[size];
        }
    };

    /**
     * A title and free-text content describing where book coupons come from, parceled as two
     * strings with title before content.
     */
    public static class BookCouponSource implements Parcelable {

        /**
         * title : 【书券商城】充值
         * content : 1、任何情况下，充值成功到账的书券，都会自动添加到你的「书券钱包」之中。
         2、如果一段时间内没有到账，最大可能是充值失败了；也可能是你充值是在「记一笔」中……
         3、充值问题解答；
         - 用户端仅在VIP权益开启时，可进行充值操作；
         - 如果充值失败，金额会在一个自然日内到账；
         - 如果充值金额有误，可联系网站客服修正处理；
         - 充值金额不能提现，仅允许平台内的消费。
         */

        private String title;       // 标题
        private String content;     // 描述

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.content);
        }

        public BookCouponSource() {
        }

        /**
         * Reads title then content to match writeToParcel; swapping either side swaps the two
         * texts.
         */
        protected BookCouponSource(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
        }

        public static final Creator<BookCouponSource> CREATOR = new Creator<BookCouponSource>() {
            @Override
            public BookCouponSource createFromParcel(Parcel source) {
                return new BookCouponSource(source);
            }

            @Override
            public BookCouponSource[] newArray(int size) {
                return new BookCouponSource[size];
            }
        };
    }
}
