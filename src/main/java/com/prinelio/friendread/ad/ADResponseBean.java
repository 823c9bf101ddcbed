/*
 * Holds one ad returned by the ad server: its text, sizes, target links, image list and several
 * lists of callback URLs. The fields are filled through the setters or a deserializer after the
 * no-argument constructor runs, and are read back through matching getters. writeToParcel and the
 * Parcel constructor share one fixed order of 17 strings, one int and 8 string lists, so the
 * object can pass between Android components. Nothing is validated, so any field may be null.
 */
package com.prinelio.friendread.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * name: ADResponseBean
 * des:广告展示数据
 */
public class ADResponseBean implements Parcelable {

    /**
     * Like most fields here, a plain string with no default, so it stays null when the source
     * omits it.
     */
    private String rs_ver;
    private String pid;
    /**
     * The only numeric field; it is parcelled with writeInt between the strings, and it reads as 0
     * when never set.
     */
    private int rc;
    private String msg;
    private String session_id;
    private String ad_type;//广告类型
    /**
     * Free text, not checked against any fixed set of values.
     */
    private String action_type;
    private String package_name;
    private String title;//标题
    private String sub_title;//副标题
    private String click_text;//按钮文字
    private String right_icon_url;
    /**
     * Width and height are held as strings, not numbers, so readers must parse them and handle
     * null or non-numeric text.
     */
    private String w;
    private String h;
    private String icon_url;//ICON
    private String landing_url;//跳转
    /**
     * Stored next to landing_url, and either may be null independently of the other.
     */
    private String deeplink_url;
    private String ad_source_mark;
    /**
     * Every list field may be null when the source has no such entry, and a null list comes back
     * as null after a Parcel round trip.
     */
    private List<String> image_urls;//展示图片
    private List<String> show_urls;//展示回调
    private List<String> click_urls;//点击回调
    /**
     * The download and install URL lists are carried as given; nothing in this class reads or
     * fires them.
     */
    private List<String> dn_start_urls;
    private List<String> dn_succ_urls;
    private List<String> inst_start_urls;
    private List<String> inst_succ_urls;
    private List<String> inst_open_urls;

    /**
     * Getters return the stored value directly.
     */
    public String getRs_ver() {
        return rs_ver;
    }

    /**
     * Setters store the argument as given, with no trimming or null check.
     */
    public void setRs_ver(String rs_ver) {
        this.rs_ver = rs_ver;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Returns 0 when the value was never set.
     */
    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getClick_text() {
        return click_text;
    }

    public void setClick_text(String click_text) {
        this.click_text = click_text;
    }

    public String getRight_icon_url() {
        return right_icon_url;
    }

    public void setRight_icon_url(String right_icon_url) {
        this.right_icon_url = right_icon_url;
    }

    /**
     * Returns the raw text, for example "600", and not a parsed number.
     */
    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getLanding_url() {
        return landing_url;
    }

    public void setLanding_url(String landing_url) {
        this.landing_url = landing_url;
    }

    public String getDeeplink_url() {
        return deeplink_url;
    }

    public void setDeeplink_url(String deeplink_url) {
        this.deeplink_url = deeplink_url;
    }

    public String getAd_source_mark() {
        return ad_source_mark;
    }

    public void setAd_source_mark(String ad_source_mark) {
        this.ad_source_mark = ad_source_mark;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean.
     */
    public List<String> getImage_urls() {
        return image_urls;
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, so later changes to that list
     * are visible here.
     */
    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public List<String> getShow_urls() {
        return show_urls;
    }

    public void setShow_urls(List<String> show_urls) {
        this.show_urls = show_urls;
    }

    public List<String> getClick_urls() {
        return click_urls;
    }

    public void setClick_urls(List<String> click_urls) {
        this.click_urls = click_urls;
    }

    public List<String> getDn_start_urls() {
        return dn_start_urls;
    }

    public void setDn_start_urls(List<String> dn_start_urls) {
        this.dn_start_urls = dn_start_urls;
    }

    public List<String> getDn_succ_urls() {
        return dn_succ_urls;
    }

    public void setDn_succ_urls(List<String> dn_succ_urls) {
        this.dn_succ_urls = dn_succ_urls;
    }

    public List<String> getInst_start_urls() {
        return inst_start_urls;
    }

    public void setInst_start_urls(List<String> inst_start_urls) {
        this.inst_start_urls = inst_start_urls;
    }

    public List<String> getInst_succ_urls() {
        return inst_succ_urls;
    }

    public void setInst_succ_urls(List<String> inst_succ_urls) {
        this.inst_succ_urls = inst_succ_urls;
    }

    public List<String> getInst_open_urls() {
        return inst_open_urls;
    }

    public void setInst_open_urls(List<String> inst_open_urls) {
        this.inst_open_urls = inst_open_urls;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format and must match the Parcel constructor field for field.
        // Moving rc or any list breaks every read that follows it.
        dest.writeString(this.rs_ver);
        dest.writeString(this.pid);
        dest.writeInt(this.rc);
        dest.writeString(this.msg);
        dest.writeString(this.session_id);
        dest.writeString(this.ad_type);
        dest.writeString(this.action_type);
        dest.writeString(this.package_name);
        dest.writeString(this.title);
        dest.writeString(this.sub_title);
        dest.writeString(this.click_text);
        dest.writeString(this.right_icon_url);
        dest.writeString(this.w);
        dest.writeString(this.h);
        dest.writeString(this.icon_url);
        dest.writeString(this.landing_url);
        dest.writeString(this.deeplink_url);
        dest.writeString(this.ad_source_mark);
        // Each list is written as its size followed by its strings, with a marker for a null list.
        dest.writeStringList(this.image_urls);
        dest.writeStringList(this.show_urls);
        dest.writeStringList(this.click_urls);
        dest.writeStringList(this.dn_start_urls);
        dest.writeStringList(this.dn_succ_urls);
        dest.writeStringList(this.inst_start_urls);
        dest.writeStringList(this.inst_succ_urls);
        dest.writeStringList(this.inst_open_urls);
    }

    /**
     * Leaves every reference field null and rc at 0 until setters or a deserializer fill them.
     */
    public ADResponseBean() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them.
     */
    protected ADResponseBean(Parcel in) {
        this.rs_ver = in.readString();
        this.pid = in.readString();
        this.rc = in.readInt();
        this.msg = in.readString();
        this.session_id = in.readString();
        this.ad_type = in.readString();
        this.action_type = in.readString();
        this.package_name = in.readString();
        this.title = in.readString();
        this.sub_title = in.readString();
        this.click_text = in.readString();
        this.right_icon_url = in.readString();
        this.w = in.readString();
        this.h = in.readString();
        this.icon_url = in.readString();
        this.landing_url = in.readString();
        this.deeplink_url = in.readString();
        this.ad_source_mark = in.readString();
        // createStringArrayList builds a new ArrayList, so the restored lists are separate from
        // the writer's lists.
        this.image_urls = in.createStringArrayList();
        this.show_urls = in.createStringArrayList();
        this.click_urls = in.createStringArrayList();
        this.dn_start_urls = in.createStringArrayList();
        this.dn_succ_urls = in.createStringArrayList();
        this.inst_start_urls = in.createStringArrayList();
        this.inst_succ_urls = in.createStringArrayList();
        this.inst_open_urls = in.createStringArrayList();
    }

    /**
     * Lets Android rebuild beans from a Parcel and allocate typed arrays of them.
     */
    public static final Creator<ADResponseBean> CREATOR = new Creator<ADResponseBean>() {
        @Override
        public ADResponseBean createFromParcel(Parcel source) {
            return new ADResponseBean(source);
        }

        @Override
        public ADResponseBean[] newArray(int size) {
            return new ADResponseBean[size];
        }
    };
}
