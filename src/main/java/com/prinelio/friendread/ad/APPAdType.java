/*
 * Lists the ad slots. Each slot carries the string returned by toString, used in requests and as a
 * cache key, and a layout resource. The one-argument constructor sets the layout to
 * layout_read_ad_small_image_text.
 */
package com.prinelio.friendread.ad;

import com.prinelio.friendread.R;

/**
 * des: 广告类型
 */
public enum APPAdType {
    OPEN("open"),
    BANNER("banner_frame"),
    PART("part", R.layout.layout_read_ad_big_image_text),
    DETAIL("detail"),
    PARTPAGE("part_page", R.layout.layout_read_ad_big_image_text),
    //搜索
    SEARCH("search"),
    //个人中心
    MINE("banner_self", R.layout.layout_read_ad_small_image),
    //分类
    LIST("category"),
    PAGE("page", R.layout.layout_read_ad_big_image_text),
    PAGE_FOOT("page_foot", R.layout.layout_read_foot_ad_small_image),
    PAGE_VIDEO("part_lock"),
    FLOATING("bookshelf_mobile_ad");


    private String value;
    private int layoutId;

    APPAdType(String value, int layoutId) {
        this.value = value;
        this.layoutId = layoutId;
    }

    APPAdType(String value) {
        this(value, R.layout.layout_read_ad_small_image_text);
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Overridden so that text uses of a constant get its value; for example BANNER gives
     * "banner_frame", not "BANNER".
     */
    @Override
    public String toString() {
        return value;
    }

    /**
     * Every constant returns the same size, 800 high and 1200 wide, and ADRequestBean uses it as
     * the thumbnail size.
     */
    public int getHeight() {
        return 800;
    }

    public int getWidth() {
        return 1200;
    }
}
