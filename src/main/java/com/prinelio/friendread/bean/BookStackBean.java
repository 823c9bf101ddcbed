/*
 * Describes one recommendation module on a book-stack page: its name, description, sort, id, the
 * operation it offers, a layout style and the BookInfoBean entries it shows. The style value
 * doubles as the adapter item type through getItemType, and the constants name the style and
 * operation codes. Equality and hashing use the module id alone, so two beans with the same id but
 * different content count as equal. The book list is parceled through BookInfoBean.CREATOR, and
 * the write and read orders must match field for field.
 */
package com.prinelio.friendread.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BookStackBean implements Parcelable, MultiItemEntity {
    /**
     * Holds the value recommend_need_banner takes for a fixed banner; it is static but not final.
     */
    public static String IS_BANNER = "1";
    /**
     * The style codes are not in declaration order (1, 2, 4, 5, 6, 3, 12, 18, 7, 8, 9, 10, 24), so
     * code must match on the value, never on a constant's position.
     */
    public static final int TYPE_A_PLUS_4_BLEND = 1;//A+4混合
    public static final int TYPE_B_VERTICAL = 2;//垂直
    public static final int TYPE_C_2_GRID = 4;//2列网格
    public static final int TYPE_C_3_GRID = 5;//3列网格
    public static final int TYPE_C_4_GRID = 6;//4列网格
    public static final int TYPE_D_HORIZONTAL = 3;//水平
    public static final int TYPE_A1_PLUS_2_BLEND = 12;//A1+2混合
    public static final int TYPE_A2_PLUS_3_4_3_BLEND = 18;//A2+3 4 3混合
    public static final int TYPE_AD_E_AD = 7;//广告
    public static final int TYPE_AD_F_CHOICENESS_CLASSIFY = 8;//精品分类
    public static final int TYPE_AD_G_FREE_CLASSIFY = 9;//免费分类
    public static final int TYPE_AD_H_VIP_CLASSIFY = 10;//VIP分类
    public static final int TYPE_AD_E1_AD_SMALL_BANNER = 24;//小横幅广告
    /**无*/
    public static final int TYPE_OPERATION_NO = 0;
    /**刷新*/
    public static final int TYPE_OPERATION_REFRESH = 1;
    /**更多*/
    public static final int TYPE_OPERATION_MORE = 2;
    /**更多限制*/
    public static final int TYPE_OPERATION_LIMIT = 3;

    /**
     * Multiplier used by hashCode.
     */
    private static final int PRIME = 37;
    private String recommend_name;//模块名称
    private String recommend_describe;//模块简介
    private int recommend_sort;//排序
    private int recommend_id;//模块id
    private int recommend_operation;//0 无 1 刷新 2查看更多 3查看更多限制
    private int recommend_style;//样式，即item类型
    private int pageIndex = 0;//代表当前item所在页
    private List<BookInfoBean> list;
    private int positon;//代表item在当前页的位置
    // 1为固定Banner,其他为普通item
    private String recommend_need_banner;
    private int recommend_number;//代表item有几个

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public String getRecommend_describe() {
        return recommend_describe;
    }

    public void setRecommend_describe(String recommend_describe) {
        this.recommend_describe = recommend_describe;
    }

    public int getRecommend_sort() {
        return recommend_sort;
    }

    public void setRecommend_sort(int recommend_sort) {
        this.recommend_sort = recommend_sort;
    }

    public int getRecommend_id() {
        return recommend_id;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public int getRecommend_operation() {
        return recommend_operation;
    }

    public void setRecommend_operation(int recommend_operation) {
        this.recommend_operation = recommend_operation;
    }

    public int getRecommend_style() {
        return recommend_style;
    }

    public void setRecommend_style(int recommend_style) {
        this.recommend_style = recommend_style;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * getBookInfoBeans, setBookInfoBeans, getList and setList all share the one list field, and
     * the list is handed out by reference, so a change made through one name is visible through
     * the others.
     */
    public List<BookInfoBean> getBookInfoBeans() {
        return list;
    }

    public void setBookInfoBeans(List<BookInfoBean> list) {
        this.list = list;
    }

    /**
     * Returns recommend_style, so the multi-type adapter chooses each module's view type from the
     * style codes declared above.
     */
    @Override
    public int getItemType() {
        return recommend_style;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public List<BookInfoBean> getList() {
        return list;
    }

    public void setList(List<BookInfoBean> list) {
        this.list = list;
    }

    public String getRecommend_need_banner() {
        return recommend_need_banner;
    }

    public void setRecommend_need_banner(String recommend_need_banner) {
        this.recommend_need_banner = recommend_need_banner;
    }

    public int getRecommend_number() {
        return recommend_number;
    }

    public void setRecommend_number(int recommend_number) {
        this.recommend_number = recommend_number;
    }

    /**
     * Hashes only recommend_id, which keeps it consistent with equals: id 4 gives (4 + 1) * 37 =
     * 185, and id 0 gives 37 rather than 0. Edits to the name, style or list leave the hash
     * unchanged.
     */
    @Override
    public int hashCode() {
        return (recommend_id + 1) * PRIME;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof BookStackBean) {
            return ((BookStackBean) obj).getRecommend_id() == this.getRecommend_id();
        }
        return super.equals(obj);
    }

    public BookStackBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes each BookInfoBean through its own writeToParcel, and the constructor
     * must read the list at the same slot with createTypedArrayList.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.recommend_name);
        parcel.writeString(this.recommend_describe);
        parcel.writeInt(this.recommend_sort);
        parcel.writeInt(this.recommend_id);
        parcel.writeInt(this.recommend_operation);
        parcel.writeInt(this.recommend_style);
        parcel.writeInt(this.pageIndex);
        parcel.writeTypedList(this.list);
        parcel.writeInt(this.positon);
        parcel.writeString(this.recommend_need_banner);
        parcel.writeInt(this.recommend_number);
    }

    /**
     * Mirrors writeToParcel. Rebuilding the list goes through BookInfoBean.CREATOR, so a change to
     * BookInfoBean's parcel layout also changes how this bean reads.
     */
    protected BookStackBean(Parcel parcel) {
        this.recommend_name = parcel.readString();
        this.recommend_describe = parcel.readString();
        this.recommend_sort = parcel.readInt();
        this.recommend_id = parcel.readInt();
        this.recommend_operation = parcel.readInt();
        this.recommend_style = parcel.readInt();
        this.pageIndex = parcel.readInt();
        this.list = parcel.createTypedArrayList(BookInfoBean.CREATOR);
        this.positon = parcel.readInt();
        this.recommend_need_banner = parcel.readString();
        this.recommend_number = parcel.readInt();
    }

    public static final Parcelable.Creator<BookStackBean> CREATOR = new Parcelable.Creator<BookStackBean>() {
        @Override
        public BookStackBean createFromParcel(Parcel source) {
            return new BookStackBean(source);
        }

        @Override
        public BookStackBean[] newArray(int size) {
            return new BookStackBean[size];
        }
    };
}
