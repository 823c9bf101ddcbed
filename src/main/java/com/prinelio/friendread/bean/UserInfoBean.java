/*
 * Holds one user's profile, coin, invite, binding, VIP and session values as a plain data bean,
 * with Gson's SerializedName mapping the JSON key is_pid onto pid. Instances cross Android
 * component boundaries as a Parcelable: writeToParcel and the Parcel constructor write and read
 * all 28 fields in one fixed order, so the two must always change together. Two helpers derive
 * values instead of returning fields: getBook_coupon_num parses the coupon string, and isVip tests
 * user_rank.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean implements Parcelable {
    /**
     * The sex, bind-type and tourist codes are Strings, while TYPE_BIND_ACCOUNT and
     * TYPE_UNBIND_ACCOUNT are ints; none of these constants is read inside this class, so compare
     * each one against a value of its own type.
     */
    public static final String TYPE_SEX_BOY = "1";
    public static final String TYPE_SEX_GIRL = "2";
    public static final String TYPE_BIND_WEIXIN = "1";
    public static final String TYPE_BIND_QQ = "2";
    public static final int TYPE_BIND_ACCOUNT = 1;
    public static final int TYPE_UNBIND_ACCOUNT = 0;
    public static final String TYPE_TOURIST = "1";

    private String id;
    private String user_name;
    private int user_coin;
    private int binding_mobile;
    private int user_sex;
    private String user_nick;
    private String user_img;
    private String user_age;
    private String user_trait;
    private String user_career;
    private String user_education;
    private String user_introduction;
    private String invite_count;
    private String invite_code;
    private String invite_superior;
    private String book_coupon;
    private String invite_lock;
    private int is_sign;
    private int is_wx;
    private int is_qq;
    /**
     * The JSON key is is_pid, but the field and its accessors use pid; renaming this field leaves
     * the wire key unchanged because the annotation fixes it.
     */
    @SerializedName("is_pid")
    private int pid;
    private String token;
    private long read_time;
    private long expire_time;
    private int user_rank;
    private String vip_expire;
    private int is_red;
    private int is_sync;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_coin() {
        return user_coin;
    }

    public void setUser_coin(int user_coin) {
        this.user_coin = user_coin;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public int getBinding_mobile() {
        return binding_mobile;
    }

    public void setBinding_mobile(int binding_mobile) {
        this.binding_mobile = binding_mobile;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public String getUser_age() {
        return user_age;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public String getUser_trait() {
        return user_trait;
    }

    public void setUser_trait(String user_trait) {
        this.user_trait = user_trait;
    }

    public String getUser_career() {
        return user_career;
    }

    public void setUser_career(String user_career) {
        this.user_career = user_career;
    }

    public String getUser_education() {
        return user_education;
    }

    public void setUser_education(String user_education) {
        this.user_education = user_education;
    }

    public String getUser_introduction() {
        return user_introduction;
    }

    public void setUser_introduction(String user_introduction) {
        this.user_introduction = user_introduction;
    }

    public String getInvite_count() {
        return invite_count;
    }

    public void setInvite_count(String invite_count) {
        this.invite_count = invite_count;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getInvite_superior() {
        return invite_superior;
    }

    public void setInvite_superior(String invite_superior) {
        this.invite_superior = invite_superior;
    }

    public String getBook_coupon() {
        return book_coupon;
    }

    /**
     * Returns 0 when book_coupon is null or "", since TextUtils.isEmpty covers both; otherwise
     * Integer.parseInt converts it, so "12" gives 12, while a value such as "1.5" or " 3" throws
     * NumberFormatException, which is not caught here.
     */
    public int getBook_coupon_num() {
        if (TextUtils.isEmpty(book_coupon)) {
            return 0;
        }
        return Integer.parseInt(book_coupon);
    }

    public void setBook_coupon(String book_coupon) {
        this.book_coupon = book_coupon;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getIs_wx() {
        return is_wx;
    }

    public void setIs_wx(int is_wx) {
        this.is_wx = is_wx;
    }

    public int getIs_qq() {
        return is_qq;
    }

    public void setIs_qq(int is_qq) {
        this.is_qq = is_qq;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public long getRead_time() {
        return read_time;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(long expire_time) {
        this.expire_time = expire_time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_rank() {
        return user_rank;
    }

    public void setUser_rank(int user_rank) {
        this.user_rank = user_rank;
    }

    public String getVip_expire() {
        return vip_expire;
    }

    public void setVip_expire(String vip_expire) {
        this.vip_expire = vip_expire;
    }

    public int getIs_red() {
        return is_red;
    }

    public void setIs_red(int is_red) {
        this.is_red = is_red;
    }

    public int getIs_sync() {
        return is_sync;
    }

    public void setIs_sync(int is_sync) {
        this.is_sync = is_sync;
    }

    /**
     * Only a rank of 2 or more counts as VIP, so ranks 0 and 1 both return false; vip_expire is
     * not consulted.
     */
    public boolean isVip() {
        return user_rank > 1;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the field declaration order (binding_mobile is written last) and
        // must match the Parcel constructor exactly; a field added here in a different position
        // would make every later read take the wrong value or type.
        dest.writeString(this.id);
        dest.writeString(this.user_name);
        dest.writeInt(this.user_coin);
        dest.writeInt(this.user_sex);
        dest.writeString(this.user_nick);
        dest.writeString(this.user_img);
        dest.writeString(this.user_age);
        dest.writeString(this.user_trait);
        dest.writeString(this.user_career);
        dest.writeString(this.user_education);
        dest.writeString(this.user_introduction);
        dest.writeInt(this.is_sign);
        dest.writeInt(this.is_wx);
        dest.writeInt(this.is_qq);
        dest.writeInt(this.pid);
        dest.writeLong(this.read_time);
        dest.writeLong(this.expire_time);
        dest.writeString(this.token);
        dest.writeInt(this.is_red);
        dest.writeInt(this.is_sync);
        dest.writeInt(this.user_rank);
        dest.writeString(this.vip_expire);
        dest.writeString(this.book_coupon);
        dest.writeString(this.invite_superior);
        dest.writeString(this.invite_code);
        dest.writeString(this.invite_count);
        dest.writeString(this.invite_lock);
        dest.writeInt(this.binding_mobile);
    }

    /**
     * Leaves every field at its Java default: Strings null and numbers 0.
     */
    public UserInfoBean() {
    }

    public String getInvite_lock() {
        return invite_lock;
    }

    public void setInvite_lock(String invite_lock) {
        this.invite_lock = invite_lock;
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reading invite_count before invite_code, for
     * example, would silently swap the two Strings.
     */
    protected UserInfoBean(Parcel in) {
        this.id = in.readString();
        this.user_name = in.readString();
        this.user_coin = in.readInt();
        this.user_sex = in.readInt();
        this.user_nick = in.readString();
        this.user_img = in.readString();
        this.user_age = in.readString();
        this.user_trait = in.readString();
        this.user_career = in.readString();
        this.user_education = in.readString();
        this.user_introduction = in.readString();
        this.is_sign = in.readInt();
        this.is_wx = in.readInt();
        this.is_qq = in.readInt();
        this.pid = in.readInt();
        this.read_time = in.readLong();
        this.expire_time = in.readLong();
        this.token = in.readString();
        this.is_red = in.readInt();
        this.is_sync = in.readInt();
        this.user_rank = in.readInt();
        this.vip_expire = in.readString();
        this.book_coupon = in.readString();
        this.invite_superior = in.readString();
        this.invite_code = in.readString();
        this.invite_count = in.readString();
        this.invite_lock = in.readString();
        this.binding_mobile = in.readInt();
    }

    /**
     * Android rebuilds instances through this public static field named CREATOR, so its name and
     * modifiers are required by the Parcelable contract.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // The array comes back filled with nulls; only the length is set.
            return new UserInfoBean[size];
        }
    };

    /**
     * Takes 26 values in an order unlike both the declarations and the parcel layout; is_red and
     * is_sync are not parameters and stay 0. Adjacent parameters of the same type, such as the
     * many Strings, compile when swapped, so callers must follow this exact order.
     */
    public UserInfoBean(String id, String user_name, int user_coin, int user_sex, String user_nick, String user_img, String user_age, String user_trait, String user_career, String user_education, String user_introduction, int is_sign, int is_wx, int is_qq, int pid, long read_time, long expire_time, String token, int user_rank, String vip_expire, String invite_count, String invite_code, String invite_superior, String book_coupon, String invite_lock, int binding_mobile) {
        this.id = id;
        this.user_name = user_name;
        this.user_coin = user_coin;
        this.user_sex = user_sex;
        this.user_nick = user_nick;
        this.user_img = user_img;
        this.user_age = user_age;
        this.user_trait = user_trait;
        this.user_career = user_career;
        this.user_education = user_education;
        this.user_introduction = user_introduction;
        this.is_sign = is_sign;
        this.is_wx = is_wx;
        this.is_qq = is_qq;
        this.pid = pid;
        this.read_time = read_time;
        this.expire_time = expire_time;
        this.token = token;
        this.user_rank = user_rank;
        this.vip_expire = vip_expire;
        this.invite_count = invite_count;
        this.invite_code = invite_code;
        this.invite_superior = invite_superior;
        this.book_coupon = book_coupon;
        this.invite_lock = invite_lock;
        this.binding_mobile =binding_mobile;
    }
}
